package com.dalvoza.smarthomelib.beans;

public class Paylaod {
}
