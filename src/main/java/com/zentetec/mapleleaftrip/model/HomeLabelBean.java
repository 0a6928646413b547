package com.zentetec.mapleleaftrip.model;

public class HomeLabelBean {

    public static class DataBean {
        private boolean status;
        private String name;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
