/*
 * Converts between objects and XML strings with JAXB. A new JAXBContext is built for the given
 * class on each call, and no state is kept between calls.
 */
package com.gx.utils;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * 实体与xml字符串互转（JAXB）
 */
public class XmlUtil {

    /**
     * 将实体转成xml字符串
     */
    public static String objectToXml(Object object, Class<?> clazz) throws JAXBException {
        Marshaller marshaller = JAXBContext.newInstance(clazz).createMarshaller();
        // Formatted output spreads the XML over indented lines; this is the form FileUploadUtil
        // writes to disk.
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        StringWriter writer = new StringWriter();
        marshaller.marshal(object, writer);
        return writer.toString();
    }

    /**
     * 将xml字符串转成实体
     */
    public static Object xmlToObject(String xml, Class<?> clazz) throws JAXBException {
        return JAXBContext.newInstance(clazz).createUnmarshaller().unmarshal(new StringReader(xml));
    }
}
