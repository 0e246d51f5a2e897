/*
 * Draws a radar chart: concentric rings, one spoke per vertex, one label per vertex and a filled
 * polygon for the data series. onSizeChanged fixes the center and outer radius. Each onDraw first
 * calls calcAllPoints to fill the [ring][vertex] coordinate arrays and the vertex angles, then
 * runs the render steps that read them. The render steps share one Path and the line paint, so the
 * order they run in matters. Angle and radius arithmetic goes through the BigDecimal helpers add,
 * sub and div, so exact angles like 270 reach calcArcEndPointXY unrounded.
 */
package com.quataren.xinyong.hnxy.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.DensityUtil;

import com.quataren.xinyong.hnxy.R;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.LinkedList;

public class CustomRadarChartView extends View {
    /**
     * When true, rings are drawn as circles; when false, as closed polygons through that ring's
     * vertices.
     */
    private boolean mCircle = true;//是否画园
    /**
     * Must be positive: calcAllPoints divides 360 by it, and BigDecimal division by zero throws
     * ArithmeticException. It also sets the column count of every point array, so the label and
     * data lists must not be longer than it.
     */
    private int mCornerCount = 5;//默认5个顶点

    private LinkedList<Double> dataSeries;// 数据百分比
    private LinkedList<String> mlables;//标签列表

    private float mCenterX;//中心点X坐标
    private float mCenterY;//中心点Y坐标
    private float mRadius = 0f;//半径
    /**
     * The arrays have mRingCount + 1 rows: row 0 is the zero-radius center and row mRingCount is
     * the outer ring.
     */
    private int mRingCount = 6;
    /**
     * Added in onSizeChanged after half the smaller side is scaled by 0.8, so the outer ring sits
     * 40 px further in.
     */
    private float mRadiusOffset = -40;//半径偏移量
    private float lableTextSize=12;//标签文字大小

    private int mChartLineColor;// 雷达图线条颜色
    private int mChartLabelColor;// 雷达图标记颜色
    private int mChartAreaColor;// 雷达图内部填充色
    private int mChartAreaStrokeColor;// 雷达图外部描边色

    private Paint mPaintLine;
    private Paint mPaintLabel;
    private Paint mPaintArea;//画包围区域颜色
    private Paint mPaintAreaStroke; //包围区域描边颜色

    private Path mRdPath;

    /**
     * Indexed [ring][vertex] and rebuilt by calcAllPoints on every draw.
     */
    private float[][]mArrayDotX = null;// 多边形顶点坐标X数组
    private float[][]mArrayDotY = null;// 多边形顶点坐标Y数组
    /**
     * Only row mRingCount is ever written, by renderAxisLabels.
     */
    private float[][]mArrayLabelX = null;// 标签坐标X数组
    private float[][]mArrayLabelY = null;// 标签坐标Y数组
    private Float[] mArrayRadius = null;// 各层半径数组
    /**
     * Vertex angles in degrees, the same for every ring; renderDataArea places data points along
     * these spokes.
     */
    private Float[] mArrayLabelAgent = null;// 标签默认角度


    public CustomRadarChartView(Context context) {
        this(context, null);
    }


    /**
     * 将所有的点的xy坐标算出，以便后面使用
     */
    private void calcAllPoints() {
        // For five corners, nextCorner is 72 and firstCorner is 198, so vertex j sits at 270 + 72j
        // degrees (270, 342, 414, 486, 558). That puts vertex 0 straight up.
        int CirclePointNum = mRingCount + 1;//点的数量
        //计算下个点的旋转角度
        float nextCorner = div(360f, mCornerCount);
        //计算第一个的旋转角度
        float firstCorner = sub(270f, nextCorner);
        // Reallocated on each call so the arrays always match the current mCornerCount.
        mArrayDotX = new float[CirclePointNum][mCornerCount]; // 多边形顶点坐标X数组
        mArrayDotY = new float[CirclePointNum][mCornerCount];// 多边形顶点坐标Y数组
        mArrayLabelX = new float[CirclePointNum][mCornerCount];// 标签坐标X数组
        mArrayLabelY = new float[CirclePointNum][mCornerCount];// 标签坐标Y数组
        mArrayRadius = new Float[CirclePointNum];// 各层半径数组

        // 计算半径
        float currentRadiusAverage = div(mRadius, mRingCount);
        mArrayLabelAgent = new Float[mCornerCount];

        // With mRadius 120 and six rings the step is 20, so ring radii run 0, 20, 40 … 120.
        for (int i = 0; i < CirclePointNum; i++) {

            // 求当前正多边形半径并记录
            mArrayRadius[i] = i * currentRadiusAverage;

            for (int j = 0; j < mCornerCount; j++) {

                // 当前顶点角度
                float nextRotation = add(add(firstCorner, j * nextCorner), nextCorner);

                // Ring 0 has radius zero, and calcArcEndPointXY returns the origin (0,0) for r =
                // 0, so the center is stored directly.
                if (Float.compare(0f, mArrayRadius[i]) == 0) {
                    mArrayDotX[i][j] = mCenterX;
                    mArrayDotY[i][j] = mCenterY;
                } else {

                    // 根据点序号和半径求点坐标
                    mArrayDotX[i][j] = calcArcEndPointXY(mCenterX, mCenterY, mArrayRadius[i], nextRotation).x;
                    mArrayDotY[i][j] = calcArcEndPointXY(mCenterX, mCenterY, mArrayRadius[i], nextRotation).y;
                }

                // 记录标签默认角度
                if (i == 0) {
                    // The angles do not depend on the ring, so recording them on the first ring is
                    // enough.
                    mArrayLabelAgent[j] = nextRotation;
                }

            }
        }

    }

    /**
     * 初始化画笔
     */

    private void initView() {
        // Called only from the three-argument constructor, after the colors are read, because each
        // paint copies its color when created. The empty lists let onDraw run before any setter is
        // called.
        mRdPath = new Path();//雷达图路径
        //标签列表
        mlables = new LinkedList<String>();
        dataSeries = new LinkedList<Double>();
        //雷达图
        mPaintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintLine.setColor(mChartLineColor);
        // SOLID keeps the stroke itself opaque and adds a 5 px blur outside it.
        mPaintLine.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.SOLID));// 雷达图外发光
        mPaintLine.setStyle(Paint.Style.STROKE);//只描边，不填充
        mPaintLine.setStrokeWidth(5);

        //分值标签
        mPaintLabel = new Paint();// 标签
        mPaintLabel.setColor(mChartLabelColor);
        // The same DensityUtil.dpToPx(getContext(), lableTextSize) value also sets the vertical
        // label offsets below.
        mPaintLabel.setTextSize(DensityUtil.dpToPx(getContext(), lableTextSize));
        mPaintLabel.setAntiAlias(true);
        mPaintLabel.setTypeface(Typeface.DEFAULT_BOLD);//标签文字加粗
        mPaintLabel.setTextAlign(Paint.Align.CENTER);// 文字居中

        //数据区域
        mPaintArea = new Paint();
        mPaintArea.setColor(mChartAreaColor);
        mPaintArea.setAntiAlias(true);
        mPaintArea.setStrokeWidth(5);
        mPaintArea.setStyle(Paint.Style.FILL_AND_STROKE);//描边且填充
        // Coming after setColor, this makes the fill fully opaque whatever alpha the attribute
        // color carries.
        mPaintArea.setAlpha(255);

        //数据区域的描边
        mPaintAreaStroke = new Paint();
        mPaintAreaStroke.setColor(mChartAreaStrokeColor);
        mPaintAreaStroke.setAntiAlias(true);
        mPaintAreaStroke.setStrokeWidth(3);
        mPaintAreaStroke.setStyle(Paint.Style.STROKE);//需要描边


    }

    /**
     * 画标签文字
     */
    private void renderAxisLabels(Canvas canvas) {

        //从第一个开始画
        for (int i = 0; i < mlables.size(); i++) {
            // Labels are matched to vertices by index, so a label list longer than mCornerCount
            // overruns the point arrays.
            String tempStr = null;
            String tempStr2 = null;
            //文字的宽度是多少
            float textWidth = 0;
            if (!TextUtils.isEmpty(mlables.get(i))) {
                textWidth = mPaintLabel.measureText(mlables.get(i));
                String lable = mlables.get(i);
                if (lable.contains("=")) {
                    // A label becomes two lines only when the split yields exactly two non-empty
                    // parts. "Score=85" draws "85" with "Score" above it. "a=" (split drops the
                    // trailing empty string, leaving one part), "=b" (empty first part) and
                    // "a=b=c" (three parts) are drawn whole.
                    String[] split = lable.split("=");
                    if (split.length == 2) {
                        tempStr = split[0];
                        tempStr2 = split[1];
                        if (!TextUtils.isEmpty(tempStr) && !TextUtils.isEmpty(tempStr2)) {
                            float textWidth1 = mPaintLabel.measureText(tempStr);
                            float textWidth2 = mPaintLabel.measureText(tempStr2);
                            // The wider part sets the horizontal shift so both lines clear the
                            // vertex.
                            if (textWidth1 > textWidth2) {
                                textWidth = textWidth1;
                            } else {
                                textWidth = textWidth2;
                            }
                        }
                    } else {
                        tempStr = null;
                        tempStr2 = null;
                    }
                }
            }


            // 区域划分
            if (mArrayDotX[mRingCount][i] > mCenterX && mArrayDotY[mRingCount][i] < mCenterY){ // 第一区域
                // Text is center-aligned, so shifting by half its width plus 30 px keeps the label
                // off the vertex. Right-hand labels move right and left-hand ones left; upper ones
                // rise 30 px, and lower ones drop half the text size plus 30 px.
                mArrayLabelX[mRingCount][i] = mArrayDotX[mRingCount][i] + textWidth/2+30;// 坐标向右偏移
                mArrayLabelY[mRingCount][i] = mArrayDotY[mRingCount][i] -30;// 坐标向上偏移
            } else if(mArrayDotX[mRingCount][i] > mCenterX && mArrayDotY[mRingCount][i] > mCenterY){ // 第二区域
                mArrayLabelX[mRingCount][i] = mArrayDotX[mRingCount][i] + textWidth/2 + 30;
                mArrayLabelY[mRingCount][i] = mArrayDotY[mRingCount][i]+ DensityUtil.dpToPx(getContext(), lableTextSize)/2+30;
            } else if(mArrayDotX[mRingCount][i] < mCenterX && mArrayDotY[mRingCount][i] > mCenterY){ // 第三区域
                mArrayLabelX[mRingCount][i] = mArrayDotX[mRingCount][i] - textWidth/2-30;
                mArrayLabelY[mRingCount][i] = mArrayDotY[mRingCount][i]+ DensityUtil.dpToPx(getContext(), lableTextSize)/2 +30;
            } else if(mArrayDotX[mRingCount][i] < mCenterX && mArrayDotY[mRingCount][i] < mCenterY){ // 第四区域
                mArrayLabelX[mRingCount][i] = mArrayDotX[mRingCount][i] - textWidth/2-30;
                mArrayLabelY[mRingCount][i] = mArrayDotY[mRingCount][i] -30;
            } else if(mArrayDotX[mRingCount][i] == mCenterX && mArrayDotY[mRingCount][i] < mCenterY){ // x轴向上偏移
                // Exact equality holds for the top vertex, because calcArcEndPointXY returns x0
                // itself for an angle of exactly 270.
                mArrayLabelX[mRingCount][i] = mArrayDotX[mRingCount][i];
                mArrayLabelY[mRingCount][i] = mArrayDotY[mRingCount][i] - DensityUtil.dpToPx(getContext(), lableTextSize);
            } else if(mArrayDotX[mRingCount][i] == mCenterX && mArrayDotY[mRingCount][i] > mCenterY){ // x轴向下偏移
                mArrayLabelX[mRingCount][i] = mArrayDotX[mRingCount][i];
                // Labels below the center drop by three text sizes in total.
                mArrayLabelY[mRingCount][i] = mArrayDotY[mRingCount][i]+ DensityUtil.dpToPx(getContext(), lableTextSize)+ DensityUtil.dpToPx(getContext(), lableTextSize)*2;
            }  else { // 无偏移区域
                // Only vertices exactly level with the center reach here; their label sits on the
                // vertex.
                mArrayLabelX[mRingCount][i] = mArrayDotX[mRingCount][i];
                mArrayLabelY[mRingCount][i] = mArrayDotY[mRingCount][i];
            }
            if (!TextUtils.isEmpty(tempStr) && !TextUtils.isEmpty(tempStr2)) {
                // The part after '=' goes at the label point in the area color, and the part
                // before it goes one text size plus 5 px higher. The color is then restored so
                // later labels use the label color.
                mPaintLabel.setColor(mChartAreaColor);
                canvas.drawText(tempStr2, mArrayLabelX[mRingCount][i], mArrayLabelY[mRingCount][i], mPaintLabel);
                mPaintLabel.setColor(mChartLabelColor);
                canvas.drawText(tempStr,mArrayLabelX[mRingCount][i], mArrayLabelY[mRingCount][i]-DensityUtil.dpToPx(getContext(), lableTextSize)-5, mPaintLabel);
            }else{
                canvas.drawText(mlables.get(i), mArrayLabelX[mRingCount][i], mArrayLabelY[mRingCount][i], mPaintLabel);
            }
        }
    }

    /**
     * 画一圈的中心发射的直线（几边行就，有几个）
     */
    private void renderAxisLines(Canvas canvas) {
        // Runs after renderGridLinesRadar, whose loop ends on the outer ring, so the spokes use
        // that ring's solid 5 px style in the line color.
        for (int i = 0; i < mCornerCount; i++) {
            canvas.drawLine(mCenterX, mCenterY, mArrayDotX[mRingCount][i], mArrayDotY[mRingCount][i], mPaintLine);
        }
    }

    /**
     * 根据数据动态画出雷达图中间的区域图
     */

    private void renderDataArea(Canvas canvas) {
        // Each value is matched by index to a vertex angle in mArrayLabelAgent, so the series must
        // not be longer than mCornerCount.
        int size = dataSeries.size();
        Float PointsX[] = new Float[size];
        Float PointsY[] = new Float[size];
        Iterator<Double> iterator = dataSeries.iterator();
        int i = 0;
        while(iterator.hasNext()){
            Double value = iterator.next();
            // Zero goes straight to the center, since calcArcEndPointXY would return (0,0) for a
            // zero radius.
            if (Double.compare(value,0D)==0){
                PointsX[i] = mCenterX;
                PointsY[i] = mCenterY;
            }else{
                // Values are percentages of mRadius: 50 with mRadius 120 gives a point 60 px out,
                // halfway to the outer ring. Values above 100 land outside it.
                float radius = (float) (mRadius * value / 100);
                PointsX[i] = calcArcEndPointXY(mCenterX, mCenterY, radius, mArrayLabelAgent[i]).x;
                PointsY[i] = calcArcEndPointXY(mCenterX, mCenterY, radius, mArrayLabelAgent[i]).y;
            }
            i++;
        }

        // mRdPath is shared with renderGridLinesRadar, so it is cleared before the data polygon is
        // built.
        mRdPath.reset();
        float a = 0;
        float b = 0;

        // 获取分值坐标并连线
        for (int h = 0; h < size; h++) {
            // 连接第一个与最后一个结点
            if (h == 0){
                a = PointsX[h];
                b = PointsY[h];
                mRdPath.moveTo(a,b);
            } else{
                mRdPath.lineTo(PointsX[h], PointsY[h]);
            }
        }
        // Returns to the first point (a, b) before closing the outline.
        mRdPath.lineTo(a, b);
        mRdPath.close();

         // 画出分值区域图形
        canvas.drawPath(mRdPath, mPaintAreaStroke);
        canvas.drawPath(mRdPath, mPaintArea);
    }

    /**
     * 画出蜘蛛网中的环
     */
    private void renderGridLinesRadar(Canvas canvas) {
        // Rows 0 to mRingCount are visited. The outer ring is solid in mChartLineColor at 5 px;
        // inner rings are light gray, 2 px, dashed 20 px on and 10 px off.
        mRdPath.reset();
        for (int i = 0; i < (mRingCount + 1); i++) {
            if (i==mRingCount){
                mPaintLine.setStrokeWidth(5);
                mPaintLine.setColor(mChartLineColor);
                mPaintLine.setPathEffect(null);
            }else{
                mPaintLine.setStrokeWidth(2);
                mPaintLine.setColor(Color.LTGRAY);// 雷达图灰色
                mPaintLine.setPathEffect(new DashPathEffect(new float[] { 20, 10 }, 0));
            }
            // Rings 0, 1, 2 and 4 are skipped, so with six rings and mRadius 120 only radii 60,
            // 100 and 120 are drawn.
            if (i!=0 && i!=1 && i!=2 && i!=4 ){
                if (mCircle) {//画园
                    canvas.drawCircle(mCenterX, mCenterY, mArrayRadius[i], mPaintLine);
                } else {//画多边形
                    for (int j = 0; j < mCornerCount; j++) {
                        if (j == 0) {
                            mRdPath.moveTo(mArrayDotX[i][j], mArrayDotY[i][j]);
                        } else {
                            mRdPath.lineTo(mArrayDotX[i][j], mArrayDotY[i][j]);
                        }
                    }

                    // 直线画完回到起点
                    mRdPath.close();
                    canvas.drawPath(mRdPath, mPaintLine);
                    // Cleared after each polygon so every ring is drawn as its own path.
                    mRdPath.reset();
                }
            }

        }
    }


    /**
     * 加法
     */
    public float add(double v1, double v2) {
        // Summing through decimal strings gives exact results such as 198 + 72 = 270. This matters
        // because calcArcEndPointXY picks its branch by exact comparison with 90, 180 and 270.
        BigDecimal b1 = new BigDecimal(String.valueOf(v1));
        BigDecimal b2 = new BigDecimal(String.valueOf(v2));
        return b1.add(b2).floatValue();
    }

    /**
     * 根据角度和半径计算xy点坐标
     *
     * @param x0 中心点x坐标
     * @param y0 中心点y坐标
     * @param r  半径
     * @param an 角度
     */

    public PointF calcArcEndPointXY(float x0, float y0, float r, float an) {
        // Angles are degrees measured clockwise from the positive x axis in screen coordinates,
        // where y grows downward: 90 points down and 270 points up.
        PointF point = new PointF();
        // A zero angle or radius returns the origin (0,0), not the center, so callers handle a
        // zero radius themselves.
        if (Float.compare(an, 0f) == 0 || Float.compare(r, 0f) == 0) {
            return point;
        }

        // 角度换弧度
        float rotation = (float) (Float.valueOf(div(an, 180)) * Math.PI);
        if (Float.compare(rotation, 0f) == -1) {
            point.y = 0;
            point.x = 0;
        }
        // Each branch reduces the angle to an acute reference angle and sets the signs of the x
        // and y offsets by quadrant.
        if (Float.compare(an, 90f) == -1) {// 当an<90
            point.x = add(x0 , (float) Math.cos(rotation) * r);
            point.y = add(y0 , (float) Math.sin(rotation) * r);
        } else if (Float.compare(an, 90f) == 0) {// 当an=90
            point.x = x0;
            point.y = add(y0 , r);

        } else if (Float.compare(an, 90f) == 1 && Float.compare(an, 180f) == -1) {// 当90<an<180
            rotation = (float) (Float.valueOf(sub(180f , an)) * Math.PI / 180f);
            point.x = sub(x0 , (float) (r * Math.cos(rotation)));
            point.y = add(y0 , (float) (r * Math.sin(rotation)));
        } else if (Float.compare(an, 180f) == 0) {// 当an =180
            point.x = x0 - r;
            point.y = y0;
        } else if (Float.compare(an, 180f) == 1 && Float.compare(an, 270f) == -1) {// 当180<an<270
            rotation = (float) (Float.valueOf(sub(an , 180)) * Math.PI / 180f);
            point.x = sub(x0 , (float) (r * Math.cos(rotation)));
            point.y = sub(y0 , (float) (r * Math.sin(rotation)));
        } else if (Float.compare(an, 270f) == 0) {// 当an=270
            point.x = x0 ;
            point.y = sub(y0 , r);
        } else {// 当an>270
            // Example: an = 342, r = 120 gives a reference of 18 degrees, so x = x0 + 114.1 and y
            // = y0 − 37.1. Angles past 360 (414, 486 and 558 for five corners) also land here. The
            // formula equals x0 + r·cos(an), y0 + r·sin(an) for any angle, so those points still
            // fall on their spokes.
            rotation = (float) (Float.valueOf(sub(360f , an)) * Math.PI / 180f);
            point.x = add(x0 , (float) (r * Math.cos(rotation)));
            point.y = sub(y0 , (float) (r * Math.sin(rotation)));
        }
        return point;
    }

    /**
     * 除法
     */
    public float div(float v1, float v2) {
        // Rounds the quotient to five decimals, half up: 360 / 7 gives 51.42857. A zero divisor
        // throws ArithmeticException.
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
       return b1.divide(b2, 5, BigDecimal.ROUND_HALF_UP).floatValue();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Points are recomputed on every draw from the current size and corner count, before any
        // render step reads the arrays. The data area is drawn last so it sits over the grid and
        // labels.
        calcAllPoints();
        renderGridLinesRadar(canvas);
        renderAxisLines(canvas);
        renderAxisLabels(canvas);
        renderDataArea(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Example: a 600×400 view gives center (300, 200) and radius 0.8 × 200 − 40 = 120. A
        // smaller side of 100 px or less makes the radius zero or negative.
        mCenterX = Math.abs(div(w, 2));//结算中点X坐标
        mCenterY = Math.abs(div(h, 2));//结算中点Y坐标
        mRadius = 0.8f * Math.min(div(w, 2), div(h, 2)) + mRadiusOffset;//半径
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * 设置顶点数量
     *
     * @param cornerCount 顶点数
     */
    public void setCornerCount(int cornerCount) {
        // The arrays follow the new count on the next draw; postInvalidate may be called from any
        // thread.
        this.mCornerCount = cornerCount;
        postInvalidate();// 重绘一次
    }

    /**
     * 设置数据（各顶点占比为百分值）
     *
     * @param percentages 各顶点百分值
     */
    public void setDataList(LinkedList<Double> percentages) {
        // The caller's list is kept by reference, so later changes to it appear on the next
        // redraw.
        this.dataSeries = percentages;
        postInvalidate();// 重绘一次
    }

    /**
     * 设置标注名
     *
     * @param lableList 标注名列表
     */
    public void setLableList(LinkedList<String> lableList) {
        // Kept by reference like the data list; labels are matched to vertices by index.
        this.mlables = lableList;
        postInvalidate();// 重绘一次
    }

    /**
     * 减法
     */
    public float sub(float v1, float v2) {
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        // Uses the same decimal-string arithmetic as add, so 270 − 72 comes out as exactly 198.
        return b1.subtract(b2).floatValue();
    }


    /**
     * 构造函数
     */
    public CustomRadarChartView(Context context, @Nullable AttributeSet attrs) {
        // Both shorter constructors funnel into the three-argument one, which reads the colors and
        // creates the paints.
        this(context, attrs, 0);
    }

    /**
     * 构造函数
     */
    public CustomRadarChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Colors are read here, before initView, because the paints take them when they are
        // created.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CustomRadarChartView);
        if (array == null) {
            return;
        }
        try {
            // Each color falls back to the given default when the layout does not set the
            // attribute.
            mChartLineColor = array.getColor(R.styleable.CustomRadarChartView_radarChartLineColor, Color.parseColor("#00d2f8"));
            mChartLabelColor = array.getColor(R.styleable.CustomRadarChartView_radarChartLabelColor, Color.WHITE);
            mChartAreaColor = array.getColor(R.styleable.CustomRadarChartView_radarChartAreaColor, Color.parseColor("#15ffaf"));
            mChartAreaStrokeColor = array.getColor(R.styleable.CustomRadarChartView_radarChartAreaStrokeColor, Color.parseColor("#15ffaf"));
        } finally {
            // Recycled in finally so the TypedArray is released even if reading a color throws.
            array.recycle();
        }
        initView();
    }
}
