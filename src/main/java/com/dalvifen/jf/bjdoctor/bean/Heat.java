package com.dalvifen.jf.bjdoctor.bean;

/**
 * 类名称：排行榜文章，与首页文章来自同一接口
 */
public class Heat extends JFBean {
}
