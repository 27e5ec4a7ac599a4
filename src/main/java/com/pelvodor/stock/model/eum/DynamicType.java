/*
 * Lists the eight kinds of feed activity, each pairing a dotted string key in value with a Chinese
 * display label in des.
 */
package com.pelvodor.stock.model.eum;

public enum DynamicType {
    CHOOSE_PORTFOLIO("choose.portfolio","关注组合"),CHOOSE_STOCK("choose.stock","关注股票"),PORTFOLIO_CREATE("portfolio.create","创建组合"),
    PORTFOLIO_REALLOC("portfolio.realloc","组合调仓"),STOCK_IN("stock.in","股票买入"),STOCK_OUT("stock.out","股票卖出"),
    TOPIC("topic","话题"),TREND("trend","文字动态");

    /**
     * Holds 8, the number of constants declared above. It is not computed from values(), so adding
     * or removing a constant leaves it unchanged unless it is edited by hand.
     */
    public static int count=8;

    public String value;
    public String des;

    private  DynamicType(String value,String des){
        this.value=value;
        this.des=des;

    }
}
