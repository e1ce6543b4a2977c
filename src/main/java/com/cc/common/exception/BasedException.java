/*
 * Base checked exception that stamps its creation time and can keep a detail map, whose toString
 * becomes the message; getStackTraceString renders the stack trace as text.
 */
package com.cc.common.exception;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.Map;

/**
 * To identify the custom exception thrown
 */
public class BasedException extends Exception{
    protected final Date timestamp = new Date();
    protected Map<?, ?> msg;

    public BasedException(){

    }

    public BasedException(Map<?, ?> msg) {
        super(msg.toString());
        this.msg = msg;
    }

    /**
     * Wraps a cause and leaves msg null.
     */
    public BasedException(Throwable e){
        super(e.getMessage(), e);
    }

    public String getStackTraceString(){
        StringWriter sw = new StringWriter();
        super.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

}
