/*
 * Serializable data holder for a list of ResultBean records, each carrying code, name and
 * showtitle strings plus one nested SubjectBean of upper-case named fields. The types hold no
 * logic: every member is a plain getter or setter. Both nested classes are static and
 * Serializable, so serializing an ItemEntity can carry its whole tree.
 */
package com.quataren.xinyong.hnxy.app.service.entity;

import java.io.Serializable;
import java.util.List;

public class ItemEntity implements Serializable {

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Null until setResult runs; getResult hands back this same list reference, so changes made
     * through it change the entity.
     */
    private List<ResultBean> result;

    /**
     * Static, so instances carry no hidden reference to an outer ItemEntity, and Serializable,
     * since Java serialization of the result list requires every element to be serializable.
     */
    public static class ResultBean implements Serializable {

        private String code;
        private String name;
        private String showtitle;
        /**
         * Stays null until setSubject is called; callers reading subject fields must check for
         * that.
         */
        private SubjectBean subject;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShowtitle() {
            return showtitle;
        }

        public void setShowtitle(String showtitle) {
            this.showtitle = showtitle;
        }

        public SubjectBean getSubject() {
            return subject;
        }

        public void setSubject(SubjectBean subject) {
            this.subject = subject;
        }

        /**
         * Field names are kept in upper case exactly as written, and each getter and setter reads
         * or writes one field with no validation or conversion.
         */
        public static class SubjectBean implements Serializable {

            /**
             * Primitive fields such as this count and the two doubles default to 0 when never set,
             * while the String fields default to null.
             */
            private int BLACKNUMBER;
            /**
             * ESTDATE is kept as a String, so no date parsing or format check happens in this
             * class.
             */
            private String ESTDATE;
            private String FR_NAME;
            private String FR_SUBJECTID;
            private String ID;
            private String INDUSTRYCO;
            private String INDUSTRYPHY;
            /**
             * LAT and LNG are doubles defaulting to 0.0, so an unset pair cannot be told apart
             * from the value 0.0, 0.0.
             */
            private double LAT;
            private double LNG;
            private String OPSCOPE;
            private int REDNUMBER;
            private String REG_ADDRESS;
            private String REG_CODE;
            private String REG_STATE;
            private String REL_SUBJECT_ID;
            private String SUBJECT_TYPE;

            public int getBLACKNUMBER() {
                return BLACKNUMBER;
            }

            public void setBLACKNUMBER(int BLACKNUMBER) {
                this.BLACKNUMBER = BLACKNUMBER;
            }

            public String getESTDATE() {
                return ESTDATE;
            }

            public void setESTDATE(String ESTDATE) {
                this.ESTDATE = ESTDATE;
            }

            public String getFR_NAME() {
                return FR_NAME;
            }

            public void setFR_NAME(String FR_NAME) {
                this.FR_NAME = FR_NAME;
            }

            public String getFR_SUBJECTID() {
                return FR_SUBJECTID;
            }

            public void setFR_SUBJECTID(String FR_SUBJECTID) {
                this.FR_SUBJECTID = FR_SUBJECTID;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getINDUSTRYCO() {
                return INDUSTRYCO;
            }

            public void setINDUSTRYCO(String INDUSTRYCO) {
                this.INDUSTRYCO = INDUSTRYCO;
            }

            public String getINDUSTRYPHY() {
                return INDUSTRYPHY;
            }

            public void setINDUSTRYPHY(String INDUSTRYPHY) {
                this.INDUSTRYPHY = INDUSTRYPHY;
            }

            /**
             * Returns the stored double as is; setLAT accepts any value without a range check.
             */
            public double getLAT() {
                return LAT;
            }

            public void setLAT(double LAT) {
                this.LAT = LAT;
            }

            public double getLNG() {
                return LNG;
            }

            public void setLNG(double LNG) {
                this.LNG = LNG;
            }

            public String getOPSCOPE() {
                return OPSCOPE;
            }

            public void setOPSCOPE(String OPSCOPE) {
                this.OPSCOPE = OPSCOPE;
            }

            public int getREDNUMBER() {
                return REDNUMBER;
            }

            public void setREDNUMBER(int REDNUMBER) {
                this.REDNUMBER = REDNUMBER;
            }

            public String getREG_ADDRESS() {
                return REG_ADDRESS;
            }

            public void setREG_ADDRESS(String REG_ADDRESS) {
                this.REG_ADDRESS = REG_ADDRESS;
            }

            public String getREG_CODE() {
                return REG_CODE;
            }

            public void setREG_CODE(String REG_CODE) {
                this.REG_CODE = REG_CODE;
            }

            public String getREG_STATE() {
                return REG_STATE;
            }

            public void setREG_STATE(String REG_STATE) {
                this.REG_STATE = REG_STATE;
            }

            public String getREL_SUBJECT_ID() {
                return REL_SUBJECT_ID;
            }

            public void setREL_SUBJECT_ID(String REL_SUBJECT_ID) {
                this.REL_SUBJECT_ID = REL_SUBJECT_ID;
            }

            /**
             * Returns null if setSUBJECT_TYPE was never called.
             */
            public String getSUBJECT_TYPE() {
                return SUBJECT_TYPE;
            }

            public void setSUBJECT_TYPE(String SUBJECT_TYPE) {
                this.SUBJECT_TYPE = SUBJECT_TYPE;
            }
        }
    }
}
