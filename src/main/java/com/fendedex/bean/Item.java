package com.fendedex.bean;

import android.view.View;

public class Item {
    public View selfAdView;
    public NewsItem newsItem;
    public View ad;
    public int videoId;
    public int ImgId;
    public int sourceId;
    public Item(View ad, int videoId, int ImgId, int sourceId){
        this.ad = ad;
        this.videoId = videoId;
        this.ImgId = ImgId;
        this.sourceId = sourceId;
    }
    public Item(View ad, NewsItem newsItem, int videoId, int ImgId){
        this.selfAdView = ad;
        this.videoId = videoId;
        this.ImgId = ImgId;
        this.newsItem = newsItem;
    }
}
