/*
 * Reads a jar as a zip and pulls Maven coordinates, packaging, name and description from each
 * pom.xml entry, plus the port, application name and context path from each application.properties
 * entry. Both are read line by line with plain text matching. One shared instance, obtained
 * through getInstance, holds the results of the latest analyzeJarFile call in its fields, which
 * are read back through the getters. Parse failures are appended to a text buffer that commence
 * clears, so commence is called before each analyzeJarFile.
 */
package com.gx.utils;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 从jar包中解析pom.xml文件中的groupId、artifactId、version等标签，
 * 以及application.properties中的端口、应用名和context-path配置
 */
public class PomExtractor {
	/**
	 * Collects one message for each pom.xml whose groupId, artifactId or version could not be
	 * found. It grows across calls until commence empties it.
	 */
	private StringBuilder stringBuilder = new StringBuilder(10240);

	private String groupId;
	private String artifactId;
	private String name;
	private String modelVersion;
	private String description;
	private String packaging;

	private String serverPort;
	private String springApplicationName;
	private String serverServletContextPath;

	private PomExtractor() {
	}

	/**
	 * The holder class loads on the first call, so the instance is built once, on demand.
	 */
	public static PomExtractor getInstance() {
		return PomExtractorHolder.pomExtractor;
	}

	public static void main(String[] args) throws IOException {
		File jarFile = new File("G:\\BaiduNetdiskDownload\\springboot-mybatis-mysql\\target\\springboot-05-mybatis-0.0.1-SNAPSHOT.jar");
		PomExtractor pomExtractor = PomExtractor.getInstance();
		pomExtractor.commence();
		pomExtractor.analyzeJarFile(jarFile);
	}

	/**
	 * 每次调用analyzeJarFile方法前调用该方法来初始化一些数据
	 */
	public void commence() {
		stringBuilder.setLength(0);
	}

	/**
	 * 重置自己的数据
	 */
	private void resetData() {
		groupId = null;
		artifactId = null;
		modelVersion = null;
		name = null;
		description = null;
		// packaging stays "jar" unless a <packaging> line is found.
		packaging = "jar";//这一项是默认值

		serverPort = null;
		springApplicationName = null;
		serverServletContextPath = null;
	}

	/**
	 * 从jar文件中解析出pom.xml的基本信息和application.properties的配置
	 * 
	 * @param file
	 *            .JAR文件
	 */
	public void analyzeJarFile(final File file) throws IOException {
		// The fields are reset first, so a missing file leaves none of the previous jar's values.
		resetData();
		if (!file.exists()) {
			return;
		}
		// try-with-resources closes the zip on every exit, including the rethrow below.
		try (ZipFile zipFile = new ZipFile(file)) {
			final Enumeration<? extends ZipEntry> entries = zipFile.entries();
			boolean enterParent = false;
			boolean hasParent = false;
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				// 找到pom文件，解析pom文件
				if(entry.getName().endsWith("pom.xml")) {
					hasParent = false;
					enterParent = false;
					try (Scanner scanner = new Scanner(zipFile.getInputStream(entry), "UTF-8")) {
						while (scanner.hasNextLine()) {
							String line = scanner.nextLine();
							System.out.println(line);
							// <parent> turns the flag on and </parent> turns it off, so a one-line
							// <parent>...</parent> leaves it off.
							if (line.contains("<parent>") || line.contains("</parent>")) {//因为在<parent>中也存在同样名字的标签，要区分开来。
								//利用enterParent将<parent>和里面的标签区分开
								enterParent = !line.contains("</parent>");
								hasParent = true;
								continue;
							}
							
							// groupId and version are also read inside <parent>, so the parent's
							// values remain only when the project does not declare its own after
							// the parent block. A line matching none of the tags stops the scan
							// when it holds a dependencies, dependency, properties, profiles or
							// plugins tag, or when there is no <parent> and all three coordinates
							// are set. For example, without a parent, a blank line after <version>
							// ends the scan, and a <description> below it is never read.
							if (line.contains("<groupId>")) {
								groupId = StringUtils.findHtmlContent(line, "groupId");
							} else if (!enterParent && line.contains("<artifactId>")) {
								artifactId = StringUtils.findHtmlContent(line, "artifactId");
							} else if (!enterParent && line.contains("<name>")) {
								name = StringUtils.findHtmlContent(line, "name");
							} else if (line.contains("<version>")) {
								modelVersion = StringUtils.findHtmlContent(line, "version");
							} else if (line.contains("<description>")) {
								description = StringUtils.findHtmlContent(line, "description");
							} else if (line.contains("<packaging>")) {
								packaging = StringUtils.findHtmlContent(line, "packaging");
							} else if (!((hasParent || groupId == null || artifactId == null || modelVersion == null)
									&& !line.contains("<dependencies>") && !line.contains("<dependency>")
									&& !line.contains("<properties>") && !line.contains("<profiles>")
									&& !line.contains("<plugins>"))) {
								// 遇到依赖、属性等区块，或没有<parent>时groupId、artifactId、version已收集完，则停止查找
								break;
							}
						}

						// A missing coordinate is recorded in the buffer with the jar path and
						// entry name instead of throwing, so the caller has to check the buffer or
						// the getters.
						if (groupId == null || artifactId == null || modelVersion == null) {
							stringBuilder.append("pom.xml解析异常，当前jar文件是" + file.getCanonicalPath() + ",解析失败的文件是"
									+ entry.getName());
						} else {
							System.out.println("<dependency>");
							System.out.println(groupId);
							System.out.println(artifactId);
							System.out.println(modelVersion);
							System.out.println(packaging);
							System.out.println(name);
							System.out.println(description);
							System.out.println("</dependency>");
						}
					}
				}else if(entry.getName().endsWith("application.properties")){
					// Keys are matched with contains, so a line such as management.server.port
					// also sets serverPort. The last matching line wins.
					try (Scanner scanner = new Scanner(zipFile.getInputStream(entry), "US-ASCII")) {
						while (scanner.hasNextLine()) {
							String line =scanner.nextLine();
							System.out.println(line);
							if(line.contains("server.port")){
								this.serverPort= StringUtils.findEqContentVal(line);
							}else if(line.contains("spring.application.name")){
								this.springApplicationName=StringUtils.findEqContentVal(line);
							}else if(line.contains("server.servlet.context-path")){
								this.serverServletContextPath = StringUtils.findEqContentVal(line);
							}
						}
					}
				}
			}
		}catch (IOException ex){
			// The exception is printed and rethrown, and fields set before the failure keep their
			// values.
			System.out.println(ex.toString());
			throw ex;
		}
	}

	/**
	 * Accepts files whose name ends in .jar in any letter case, for example App.JAR.
	 */
	static class JarFilter implements FileFilter {
		@Override
		public boolean accept(File pathName) {
			String upcase = pathName.getName().toUpperCase();
			return upcase.endsWith(".JAR");
		}
	}

	private static class PomExtractorHolder {
		private static final PomExtractor pomExtractor = new PomExtractor();
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getArtifactId() {
		return artifactId;
	}

	public void setArtifactId(String artifactId) {
		this.artifactId = artifactId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getModelVersion() {
		return modelVersion;
	}

	public void setModelVersion(String modelVersion) {
		this.modelVersion = modelVersion;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPackaging() {
		return packaging;
	}

	public void setPackaging(String packaging) {
		this.packaging = packaging;
	}

	public String getServerPort() {
		return serverPort;
	}

	public void setServerPort(String serverPort) {
		this.serverPort = serverPort;
	}

	public String getSpringApplicationName() {
		return springApplicationName;
	}

	public void setSpringApplicationName(String springApplicationName) {
		this.springApplicationName = springApplicationName;
	}

	public String getServerServletContextPath() {
		return serverServletContextPath;
	}

	public void setServerServletContextPath(String serverServletContextPath) {
		this.serverServletContextPath = serverServletContextPath;
	}
}
