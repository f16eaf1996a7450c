package com.fendedex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Ad placements by slot: 2 splash, 4 feed, 5 reward video, 8 banner.
 */
public class SDKADConfig implements Serializable {
    public List<ADConfig> slot2;
    public List<ADConfig> slot4;
    public List<ADConfig> slot5;
    public List<ADConfig> slot8;
}
