/*
 * Holds two nested groups of int constants: notice levels from LOW 0 to HIGH 2, and notice types
 * where ALL is 0 and the specific kinds are 1 to 5.
 */
package com.dalvoza.smarthomelib.utils.notice;

/**
 * 通知配置
 *
 */

public class NoticeConfig {

    public static class Level {
        public static final int LOW = 0;
        public static final int NORMAL = 1;
        public static final int HIGH = 2;
    }

    public static class Type {
        public static final int ALL = 0;
        public static final int ESTATE = 1; //物业
        public static final int FRIEND = 2;//好友
        public static final int SECURITY = 3;//安防
        public static final int VAN = 4;//范门
        public static final int OTHER = 5;//其他
    }
}
