// Stand-in for the websuites framework: JSON helpers, handed on to Jackson.
package com.websuites.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;

public class JsonUtil {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static Map jsonToMap(String json) throws JsonProcessingException {
        return MAPPER.readValue(json, Map.class);
    }
}
