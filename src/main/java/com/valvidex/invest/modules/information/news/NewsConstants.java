/*
 * Holds the news list type codes sent with a news list request.
 */
package com.valvidex.invest.modules.information.news;

public class NewsConstants {

    /** News list types; getType() is the "type" field of the news list request. */
    public enum NewsType {
        FIN("FIN");

        /**
         * The raw code sent for this type, for example "FIN" for FIN.
         */
        private final String type;

        NewsType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
