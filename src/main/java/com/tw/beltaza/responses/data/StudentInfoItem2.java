package com.tw.beltaza.responses.data;

/**
 * Member info of StudentInfoResponses2, the same member/info answer as StudentInfoItem.
 */
public class StudentInfoItem2 extends StudentInfoItem {
}
