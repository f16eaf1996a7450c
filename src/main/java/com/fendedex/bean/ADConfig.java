package com.fendedex.bean;

import java.io.Serializable;

/**
 * One ad placement: the SDK (sourceId), its code id, the style and the trace URLs of each stage.
 */
public class ADConfig implements Serializable {
    public int sourceId;
    public String codeId;
    public int adStyle;
    public String traceRequest;
    public String traceLoad;
    public String traceShow;
    public String traceClick;
}
