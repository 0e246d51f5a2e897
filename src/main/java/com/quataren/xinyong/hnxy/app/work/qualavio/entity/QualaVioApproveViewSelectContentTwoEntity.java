/*
 * Holds one record made of a large set of CF_-prefixed String fields plus the same common fields
 * that QualaVioApproveViewSelectContentOneEntity carries. Every getter returns its field unchanged
 * and every setter overwrites it without checks, so the class enforces nothing beyond its field
 * types. FLAG, GOVID and ISSUCC are ints, and everything else, YDCS included, is a String. It
 * implements Serializable, so a whole instance can be written through Java serialization.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the fields. Adding,
 * dropping or retyping any of them makes earlier serialized instances unreadable.
 */
public class QualaVioApproveViewSelectContentTwoEntity  implements Serializable
{
   /**
    * BZ, CMSCONTENTID through USERID have the same names as in
    * QualaVioApproveViewSelectContentOneEntity. The two classes share no supertype or
    * interface, so code that reads these common fields must handle each class separately.
    */
   private String BZ;
   /**
    * The CF_ fields appear only in this class and take the place the XK_ fields have in the other
    * content entity. All of them are Strings and read null until set.
    */
   private String CF_CFJG;
   private String CF_CFJGDM;
   /**
    * CF_CFLB, CF_CFLB1 and CF_CFLB2 are three independent fields; no code here derives one from
    * another or keeps them in step.
    */
   private String CF_CFLB;
   private String CF_CFLB1;
   private String CF_CFLB2;
   private String CF_CFMC;
   private String CF_FR;
   private String CF_FRDB;
   /**
    * CF_FR_ZJHM and CF_FR_ZJLX are separate from the CF_XDR_ZJHM and CF_XDR_ZJLX pair further
    * down. The two pairs are stored separately, and setting one does not touch the other.
    */
   private String CF_FR_ZJHM;
   private String CF_FR_ZJLX;
   private String CF_GSJZQ;
   private String CF_GSQX;
   private String CF_JDRQ;
   private String CF_JG;
   private String CF_NR;
   private String CF_NR_FK;
   private String CF_NR_WFFF;
   private String CF_NR_ZKDX;
   private String CF_SJLY;
   private String CF_SJLYDM;
   private String CF_SY;
   private String CF_WFXW;
   /**
    * CF_WSH and CF_WSH_UK match XK_WSH and XK_WSH_UK in the other content entity only by suffix;
    * nothing here copies or compares them.
    */
   private String CF_WSH;
   private String CF_WSH_UK;
   private String CF_XDR_GSDJ;
   private String CF_XDR_GSZC;
   private String CF_XDR_LB;
   private String CF_XDR_MC;
   private String CF_XDR_SFZ;
   private String CF_XDR_SHXYM;
   private String CF_XDR_SHZZ;
   private String CF_XDR_SWDJ;
   private String CF_XDR_SYDW;
   private String CF_XDR_ZDM;
   private String CF_XDR_ZJHM;
   private String CF_XDR_ZJLX;
   private String CF_XDR_ZZJG;
   private String CF_XZJG;
   private String CF_XZJG_SHXYM;
   private String CF_YJ;
   private String CF_YXQ;
   private String CF_ZT;
   /**
    * From here to USERID the fields repeat the names and types of the common block in the other
    * content entity. A value copied across therefore needs no conversion, unlike YDCS.
    */
   private String CMSCONTENTID;
   private String CMSCONTENTSTATUS;
   private String DELETEFLAG;
   private String DFBM;
   private String FBSJ;
   private String FJ;
   private String FJDATENAME;
   /**
    * FLAG, GOVID and ISSUCC read 0 when never set, so a real 0 and a missing value look the same.
    */
   private int FLAG;
   private String GKFW;
   private int GOVID;
   private String ID;
   private String IMP_ID;
   private int ISSUCC;
   private String SJ;
   private String SJC;
   private String STATIONID;
   private String USERID;
   /**
    * YDCS reads null when never set, whereas the int YDCS in the other content entity reads 0.
    * Code reading both classes therefore sees null here and 0 there for the same missing value.
    */
   private String YDCS;

   /**
    * Accessor names copy the uppercase field names. Under the JavaBeans rule, a name that starts
    * with two uppercase letters keeps its case, so getCF_CFJG and getCMSCONTENTID give properties
    * CF_CFJG and CMSCONTENTID, exactly the field names.
    */
   public String getBZ()
   {
      return BZ;
   }

   public String getCF_CFJG()
   {
      return CF_CFJG;
   }

   public String getCF_CFJGDM()
   {
      return CF_CFJGDM;
   }

   public String getCF_CFLB()
   {
      return CF_CFLB;
   }

   public String getCF_CFLB1()
   {
      return CF_CFLB1;
   }

   public String getCF_CFLB2()
   {
      return CF_CFLB2;
   }

   public String getCF_CFMC()
   {
      return CF_CFMC;
   }

   public String getCF_FR()
   {
      return CF_FR;
   }

   public String getCF_FRDB()
   {
      return CF_FRDB;
   }

   public String getCF_FR_ZJHM()
   {
      return CF_FR_ZJHM;
   }

   public String getCF_FR_ZJLX()
   {
      return CF_FR_ZJLX;
   }

   public String getCF_GSJZQ()
   {
      return CF_GSJZQ;
   }

   public String getCF_GSQX()
   {
      return CF_GSQX;
   }

   public String getCF_JDRQ()
   {
      return CF_JDRQ;
   }

   public String getCF_JG()
   {
      return CF_JG;
   }

   public String getCF_NR()
   {
      return CF_NR;
   }

   public String getCF_NR_FK()
   {
      return CF_NR_FK;
   }

   public String getCF_NR_WFFF()
   {
      return CF_NR_WFFF;
   }

   public String getCF_NR_ZKDX()
   {
      return CF_NR_ZKDX;
   }

   public String getCF_SJLY()
   {
      return CF_SJLY;
   }

   public String getCF_SJLYDM()
   {
      return CF_SJLYDM;
   }

   public String getCF_SY()
   {
      return CF_SY;
   }

   public String getCF_WFXW()
   {
      return CF_WFXW;
   }

   public String getCF_WSH()
   {
      return CF_WSH;
   }

   public String getCF_WSH_UK()
   {
      return CF_WSH_UK;
   }

   public String getCF_XDR_GSDJ()
   {
      return CF_XDR_GSDJ;
   }

   public String getCF_XDR_GSZC()
   {
      return CF_XDR_GSZC;
   }

   public String getCF_XDR_LB()
   {
      return CF_XDR_LB;
   }

   public String getCF_XDR_MC()
   {
      return CF_XDR_MC;
   }

   public String getCF_XDR_SFZ()
   {
      return CF_XDR_SFZ;
   }

   public String getCF_XDR_SHXYM()
   {
      return CF_XDR_SHXYM;
   }

   public String getCF_XDR_SHZZ()
   {
      return CF_XDR_SHZZ;
   }

   public String getCF_XDR_SWDJ()
   {
      return CF_XDR_SWDJ;
   }

   public String getCF_XDR_SYDW()
   {
      return CF_XDR_SYDW;
   }

   public String getCF_XDR_ZDM()
   {
      return CF_XDR_ZDM;
   }

   public String getCF_XDR_ZJHM()
   {
      return CF_XDR_ZJHM;
   }

   public String getCF_XDR_ZJLX()
   {
      return CF_XDR_ZJLX;
   }

   public String getCF_XDR_ZZJG()
   {
      return CF_XDR_ZZJG;
   }

   public String getCF_XZJG()
   {
      return CF_XZJG;
   }

   public String getCF_XZJG_SHXYM()
   {
      return CF_XZJG_SHXYM;
   }

   public String getCF_YJ()
   {
      return CF_YJ;
   }

   public String getCF_YXQ()
   {
      return CF_YXQ;
   }

   public String getCF_ZT()
   {
      return CF_ZT;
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

   /**
    * Returns the stored String, or null if it was never set. Integer.parseInt on this value throws
    * for null or non-numeric text, so comparing it with the other entity's int YDCS takes more
    * than a direct parse.
    */
   public String getYDCS()
   {
      return YDCS;
   }

   /**
    * Setters assign the argument as given, so null, empty or untrimmed text is stored unchanged.
    */
   public void setBZ(String BZ)
   {
      this.BZ = BZ;
   }

   /**
    * Each CF_ setter touches only its own field, so filling related fields such as CF_XZJG and
    * CF_XZJG_SHXYM takes separate calls, in any order.
    */
   public void setCF_CFJG(String CF_CFJG)
   {
      this.CF_CFJG = CF_CFJG;
   }

   public void setCF_CFJGDM(String CF_CFJGDM)
   {
      this.CF_CFJGDM = CF_CFJGDM;
   }

   public void setCF_CFLB(String CF_CFLB)
   {
      this.CF_CFLB = CF_CFLB;
   }

   public void setCF_CFLB1(String CF_CFLB1)
   {
      this.CF_CFLB1 = CF_CFLB1;
   }

   public void setCF_CFLB2(String CF_CFLB2)
   {
      this.CF_CFLB2 = CF_CFLB2;
   }

   public void setCF_CFMC(String CF_CFMC)
   {
      this.CF_CFMC = CF_CFMC;
   }

   public void setCF_FR(String CF_FR)
   {
      this.CF_FR = CF_FR;
   }

   public void setCF_FRDB(String CF_FRDB)
   {
      this.CF_FRDB = CF_FRDB;
   }

   public void setCF_FR_ZJHM(String CF_FR_ZJHM)
   {
      this.CF_FR_ZJHM = CF_FR_ZJHM;
   }

   public void setCF_FR_ZJLX(String CF_FR_ZJLX)
   {
      this.CF_FR_ZJLX = CF_FR_ZJLX;
   }

   public void setCF_GSJZQ(String CF_GSJZQ)
   {
      this.CF_GSJZQ = CF_GSJZQ;
   }

   public void setCF_GSQX(String CF_GSQX)
   {
      this.CF_GSQX = CF_GSQX;
   }

   public void setCF_JDRQ(String CF_JDRQ)
   {
      this.CF_JDRQ = CF_JDRQ;
   }

   public void setCF_JG(String CF_JG)
   {
      this.CF_JG = CF_JG;
   }

   public void setCF_NR(String CF_NR)
   {
      this.CF_NR = CF_NR;
   }

   public void setCF_NR_FK(String CF_NR_FK)
   {
      this.CF_NR_FK = CF_NR_FK;
   }

   public void setCF_NR_WFFF(String CF_NR_WFFF)
   {
      this.CF_NR_WFFF = CF_NR_WFFF;
   }

   public void setCF_NR_ZKDX(String CF_NR_ZKDX)
   {
      this.CF_NR_ZKDX = CF_NR_ZKDX;
   }

   public void setCF_SJLY(String CF_SJLY)
   {
      this.CF_SJLY = CF_SJLY;
   }

   public void setCF_SJLYDM(String CF_SJLYDM)
   {
      this.CF_SJLYDM = CF_SJLYDM;
   }

   public void setCF_SY(String CF_SY)
   {
      this.CF_SY = CF_SY;
   }

   public void setCF_WFXW(String CF_WFXW)
   {
      this.CF_WFXW = CF_WFXW;
   }

   public void setCF_WSH(String CF_WSH)
   {
      this.CF_WSH = CF_WSH;
   }

   public void setCF_WSH_UK(String CF_WSH_UK)
   {
      this.CF_WSH_UK = CF_WSH_UK;
   }

   public void setCF_XDR_GSDJ(String CF_XDR_GSDJ)
   {
      this.CF_XDR_GSDJ = CF_XDR_GSDJ;
   }

   public void setCF_XDR_GSZC(String CF_XDR_GSZC)
   {
      this.CF_XDR_GSZC = CF_XDR_GSZC;
   }

   public void setCF_XDR_LB(String CF_XDR_LB)
   {
      this.CF_XDR_LB = CF_XDR_LB;
   }

   public void setCF_XDR_MC(String CF_XDR_MC)
   {
      this.CF_XDR_MC = CF_XDR_MC;
   }

   public void setCF_XDR_SFZ(String CF_XDR_SFZ)
   {
      this.CF_XDR_SFZ = CF_XDR_SFZ;
   }

   public void setCF_XDR_SHXYM(String CF_XDR_SHXYM)
   {
      this.CF_XDR_SHXYM = CF_XDR_SHXYM;
   }

   public void setCF_XDR_SHZZ(String CF_XDR_SHZZ)
   {
      this.CF_XDR_SHZZ = CF_XDR_SHZZ;
   }

   public void setCF_XDR_SWDJ(String CF_XDR_SWDJ)
   {
      this.CF_XDR_SWDJ = CF_XDR_SWDJ;
   }

   public void setCF_XDR_SYDW(String CF_XDR_SYDW)
   {
      this.CF_XDR_SYDW = CF_XDR_SYDW;
   }

   public void setCF_XDR_ZDM(String CF_XDR_ZDM)
   {
      this.CF_XDR_ZDM = CF_XDR_ZDM;
   }

   public void setCF_XDR_ZJHM(String CF_XDR_ZJHM)
   {
      this.CF_XDR_ZJHM = CF_XDR_ZJHM;
   }

   public void setCF_XDR_ZJLX(String CF_XDR_ZJLX)
   {
      this.CF_XDR_ZJLX = CF_XDR_ZJLX;
   }

   public void setCF_XDR_ZZJG(String CF_XDR_ZZJG)
   {
      this.CF_XDR_ZZJG = CF_XDR_ZZJG;
   }

   public void setCF_XZJG(String CF_XZJG)
   {
      this.CF_XZJG = CF_XZJG;
   }

   public void setCF_XZJG_SHXYM(String CF_XZJG_SHXYM)
   {
      this.CF_XZJG_SHXYM = CF_XZJG_SHXYM;
   }

   public void setCF_YJ(String CF_YJ)
   {
      this.CF_YJ = CF_YJ;
   }

   public void setCF_YXQ(String CF_YXQ)
   {
      this.CF_YXQ = CF_YXQ;
   }

   public void setCF_ZT(String CF_ZT)
   {
      this.CF_ZT = CF_ZT;
   }

   /**
    * The common-field setters take the same types as those of the other content entity. Copying
    * one record's common values into this class is therefore a field-by-field set with no
    * conversion.
    */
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

   /**
    * setFLAG, setGOVID and setISSUCC take ints, so text values have to be parsed before these
    * calls.
    */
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

   /**
    * Takes a String, so an int YDCS from the other content entity has to be turned into text
    * first; for example, String.valueOf turns 3 into "3".
    */
   public void setYDCS(String YDCS)
   {
      this.YDCS = YDCS;
   }
}
