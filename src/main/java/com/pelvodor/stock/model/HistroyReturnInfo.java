/*
 * Holds one page of return records, each storing day, five-day, month and total returns plus day
 * rate and total assets as floats, with a long created value and the int ids user_id and
 * vaccount_id.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.List;

public class HistroyReturnInfo implements Serializable{
    public List<getReturns>returns;
    public getPaged paged;

    public class getPaged {
        public int offset;
        public int count;
        public int limit;
    }

    /**
     * Float fields hold decimals only approximately, so a value such as 0.1 is not stored exactly.
     */
    public class getReturns {
        public int id;
        public String status;
        public float monthreturn;
        public float totalassets;
        public float day5return;
        public float dayrate;
        public float dayreturn;
        public float totalreturn;
        public long created;
        public int user_id;
        public int vaccount_id;
    }
}
