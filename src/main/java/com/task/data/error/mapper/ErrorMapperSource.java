package com.task.data.error.mapper;

import java.util.Map;

public interface ErrorMapperSource {
    String getErrorString(int errorId);

    Map<Integer, String> getErrorsMap();
}
