/*
 * Holds one record whose values are almost all Strings, with FLAG, GOVID, ISSUCC and YDCS as ints.
 * Each getter returns its field and each setter overwrites it with no checks, so the class keeps
 * no rules of its own beyond the Java types of its fields. It implements Serializable, so an
 * instance can be written as a whole through Java serialization.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialized form's identity is derived from the fields,
 * and changing any field changes it. Fields are kept in alphabetical order by name, and the
 * getters and then the setters follow the same order.
 */
public class QualaVioApproveViewSelectContentOneEntity  implements Serializable
{
   private String BZ;
   private String CMSCONTENTID;
   private String CMSCONTENTSTATUS;
   private String DELETEFLAG;
   private String DFBM;
   private String FBSJ;
   private String FJ;
   private String FJDATENAME;
   /**
    * FLAG, GOVID, ISSUCC and YDCS are ints and read 0 when never set, while every String field
    * reads null. A 0 here may therefore mean either a real zero or a missing value.
    */
   private int FLAG;
   private String GKFW;
   /**
    * GOVID is an int both here and in QualaVioApproveViewSelectContentTwoEntity, so its value can
    * be copied between them directly.
    */
   private int GOVID;
   private String ID;
   private String IMP_ID;
   private int ISSUCC;
   private String SJ;
   private String SJC;
   private String STATIONID;
   private String USERID;
   /**
    * The XK_ fields are the only fields this class has that
    * QualaVioApproveViewSelectContentTwoEntity lacks; that class has CF_ fields in their place.
    */
   private String XK_FR;
   private String XK_JDRQ;
   private String XK_JZQ;
   private String XK_NR;
   private String XK_SPLB;
   /**
    * XK_WSH and XK_WSH_UK are separate fields with no link between them, so setting one leaves the
    * other untouched.
    */
   private String XK_WSH;
   private String XK_WSH_UK;
   private String XK_XDR;
   private String XK_XDR_GSDJ;
   private String XK_XDR_SFZ;
   private String XK_XDR_SHXYM;
   private String XK_XDR_SWDJ;
   private String XK_XDR_ZDM;
   private String XK_XMMC;
   private String XK_XZJG;
   private String XK_XZJG_SHXYM;
   private String XK_ZT;
   /**
    * YDCS is an int here but a String in QualaVioApproveViewSelectContentTwoEntity. A value
    * moved between the two classes needs explicit conversion.
    */
   private int YDCS;

   /**
    * Accessor names reuse the uppercase field names. Under the JavaBeans rule, a name whose first
    * two letters are uppercase is not lower-cased, so getBZ and getXK_FR give properties BZ and
    * XK_FR, matching the fields.
    */
   public String getBZ()
   {
      return BZ;
   }

   public String getCMSCONTENTID()
   {
      return CMSCONTENTID;
   }

   public String getCMSCONTENTSTATUS()
   {
      return CMSCONTENTSTATUS;
   }

   public String getDELETEFLAG()
   {
      return DELETEFLAG;
   }

   public String getDFBM()
   {
      return DFBM;
   }

   public String getFBSJ()
   {
      return FBSJ;
   }

   public String getFJ()
   {
      return FJ;
   }

   public String getFJDATENAME()
   {
      return FJDATENAME;
   }

   public int getFLAG()
   {
      return FLAG;
   }

   public String getGKFW()
   {
      return GKFW;
   }

   public int getGOVID()
   {
      return GOVID;
   }

   public String getID()
   {
      return ID;
   }

   public String getIMP_ID()
   {
      return IMP_ID;
   }

   public int getISSUCC()
   {
      return ISSUCC;
   }

   public String getSJ()
   {
      return SJ;
   }

   public String getSJC()
   {
      return SJC;
   }

   public String getSTATIONID()
   {
      return STATIONID;
   }

   public String getUSERID()
   {
      return USERID;
   }

   public String getXK_FR()
   {
      return XK_FR;
   }

   public String getXK_JDRQ()
   {
      return XK_JDRQ;
   }

   public String getXK_JZQ()
   {
      return XK_JZQ;
   }

   public String getXK_NR()
   {
      return XK_NR;
   }

   public String getXK_SPLB()
   {
      return XK_SPLB;
   }

   public String getXK_WSH()
   {
      return XK_WSH;
   }

   public String getXK_WSH_UK()
   {
      return XK_WSH_UK;
   }

   public String getXK_XDR()
   {
      return XK_XDR;
   }

   public String getXK_XDR_GSDJ()
   {
      return XK_XDR_GSDJ;
   }

   public String getXK_XDR_SFZ()
   {
      return XK_XDR_SFZ;
   }

   public String getXK_XDR_SHXYM()
   {
      return XK_XDR_SHXYM;
   }

   public String getXK_XDR_SWDJ()
   {
      return XK_XDR_SWDJ;
   }

   public String getXK_XDR_ZDM()
   {
      return XK_XDR_ZDM;
   }

   public String getXK_XMMC()
   {
      return XK_XMMC;
   }

   public String getXK_XZJG()
   {
      return XK_XZJG;
   }

   public String getXK_XZJG_SHXYM()
   {
      return XK_XZJG_SHXYM;
   }

   public String getXK_ZT()
   {
      return XK_ZT;
   }

   /**
    * Returns 0 when setYDCS was never called.
    */
   public int getYDCS()
   {
      return YDCS;
   }

   /**
    * Setters assign the argument as given, so null or an empty string is stored unchanged.
    */
   public void setBZ(String BZ)
   {
      this.BZ = BZ;
   }

   public void setCMSCONTENTID(String CMSCONTENTID)
   {
      this.CMSCONTENTID = CMSCONTENTID;
   }

   public void setCMSCONTENTSTATUS(String CMSCONTENTSTATUS)
   {
      this.CMSCONTENTSTATUS = CMSCONTENTSTATUS;
   }

   public void setDELETEFLAG(String DELETEFLAG)
   {
      this.DELETEFLAG = DELETEFLAG;
   }

   public void setDFBM(String DFBM)
   {
      this.DFBM = DFBM;
   }

   public void setFBSJ(String FBSJ)
   {
      this.FBSJ = FBSJ;
   }

   public void setFJ(String FJ)
   {
      this.FJ = FJ;
   }

   public void setFJDATENAME(String FJDATENAME)
   {
      this.FJDATENAME = FJDATENAME;
   }

   public void setFLAG(int FLAG)
   {
      this.FLAG = FLAG;
   }

   public void setGKFW(String GKFW)
   {
      this.GKFW = GKFW;
   }

   public void setGOVID(int GOVID)
   {
      this.GOVID = GOVID;
   }

   public void setID(String ID)
   {
      this.ID = ID;
   }

   public void setIMP_ID(String IMP_ID)
   {
      this.IMP_ID = IMP_ID;
   }

   public void setISSUCC(int ISSUCC)
   {
      this.ISSUCC = ISSUCC;
   }

   public void setSJ(String SJ)
   {
      this.SJ = SJ;
   }

   public void setSJC(String SJC)
   {
      this.SJC = SJC;
   }

   public void setSTATIONID(String STATIONID)
   {
      this.STATIONID = STATIONID;
   }

   public void setUSERID(String USERID)
   {
      this.USERID = USERID;
   }

   public void setXK_FR(String XK_FR)
   {
      this.XK_FR = XK_FR;
   }

   public void setXK_JDRQ(String XK_JDRQ)
   {
      this.XK_JDRQ = XK_JDRQ;
   }

   public void setXK_JZQ(String XK_JZQ)
   {
      this.XK_JZQ = XK_JZQ;
   }

   public void setXK_NR(String XK_NR)
   {
      this.XK_NR = XK_NR;
   }

   public void setXK_SPLB(String XK_SPLB)
   {
      this.XK_SPLB = XK_SPLB;
   }

   public void setXK_WSH(String XK_WSH)
   {
      this.XK_WSH = XK_WSH;
   }

   public void setXK_WSH_UK(String XK_WSH_UK)
   {
      this.XK_WSH_UK = XK_WSH_UK;
   }

   public void setXK_XDR(String XK_XDR)
   {
      this.XK_XDR = XK_XDR;
   }

   public void setXK_XDR_GSDJ(String XK_XDR_GSDJ)
   {
      this.XK_XDR_GSDJ = XK_XDR_GSDJ;
   }

   public void setXK_XDR_SFZ(String XK_XDR_SFZ)
   {
      this.XK_XDR_SFZ = XK_XDR_SFZ;
   }

   public void setXK_XDR_SHXYM(String XK_XDR_SHXYM)
   {
      this.XK_XDR_SHXYM = XK_XDR_SHXYM;
   }

   public void setXK_XDR_SWDJ(String XK_XDR_SWDJ)
   {
      this.XK_XDR_SWDJ = XK_XDR_SWDJ;
   }

   public void setXK_XDR_ZDM(String XK_XDR_ZDM)
   {
      this.XK_XDR_ZDM = XK_XDR_ZDM;
   }

   public void setXK_XMMC(String XK_XMMC)
   {
      this.XK_XMMC = XK_XMMC;
   }

   public void setXK_XZJG(String XK_XZJG)
   {
      this.XK_XZJG = XK_XZJG;
   }

   public void setXK_XZJG_SHXYM(String XK_XZJG_SHXYM)
   {
      this.XK_XZJG_SHXYM = XK_XZJG_SHXYM;
   }

   public void setXK_ZT(String XK_ZT)
   {
      this.XK_ZT = XK_ZT;
   }

   /**
    * Takes an int, so a textual YDCS value has to be parsed before it can be stored here.
    */
   public void setYDCS(int YDCS)
   {
      this.YDCS = YDCS;
   }
}
