package com.zentetec.mapleleaftrip.model;

public class CreateMonthsBean {

    public static class DataBean {
        private boolean status;
        private String label;
        private String value;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
