package com.tw.beltaza;

// USED FOR TRIGGERING DATA BINDING
public class DataBindingTriggerClass {
}
