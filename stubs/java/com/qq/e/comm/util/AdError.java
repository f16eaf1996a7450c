// Stand-in for the GDT ad SDK's AdError. These stand-ins never fail, so none is ever made.
package com.qq.e.comm.util;

public interface AdError {
    String getErrorMsg();
}
