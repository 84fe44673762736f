/*
 * Answer with a code, a message and optional data: the no-argument and data constructors set code
 * and msg to "success", and the two-string one carries any other pair, as with ERRORCODE.
 */
package com.altelio.laser.controller.core.bean;

/**
 * JSON 应答：代码、消息与数据
 */
public class HtmlJsonReBean {
    public static final String SUCCESS = "success";
    public static final String ERRORCODE = "error";

    private String code;
    private String msg;
    private Object data;

    /** A success answer without data. */
    public HtmlJsonReBean() {
        this(SUCCESS, SUCCESS);
    }

    /** A success answer with data. */
    public HtmlJsonReBean(Object data) {
        // Chaining first makes a data answer a success too; data stays null in the other
        // constructors.
        this();
        this.data = data;
    }

    public HtmlJsonReBean(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
