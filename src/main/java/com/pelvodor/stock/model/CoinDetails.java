/*
 * Holds one page of coin records, each with an int amount and balance, together with count, limit
 * and offset paging counters.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.List;

public class CoinDetails implements Serializable{
    public List<CoinInfo> coins;
    public GetPaged paged;

    public class CoinInfo {
        public int id;
        public String explain;
        /**
         * created is a long here, unlike the String created in the banner models.
         */
        public long created;
        public int number;
        public int balance;
        public String type;
    }

    public class GetPaged {
        public int count;
        public int limit;
        public int offset;
    }
}
