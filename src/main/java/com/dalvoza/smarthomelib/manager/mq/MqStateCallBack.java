/*
 * Declares a package-private interface with no members to implement.
 */
package com.dalvoza.smarthomelib.manager.mq;

interface MqStateCallBack {
}
