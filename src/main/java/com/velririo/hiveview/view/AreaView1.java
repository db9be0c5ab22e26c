/*
 * Draws a closed polygon from a list of screen points with one edge optionally highlighted, plus a
 * numbered marker at each vertex. onMeasure stores the view size. onDraw runs the segment tests
 * built from doIntersect, onSegment and orientation, pulls points back inside the view, then draws
 * every edge and then the markers. One Paint is shared by all drawing, so each step sets the
 * colour, width and style it needs.
 */
package com.velririo.hiveview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.velririo.hiveview.R;

import java.util.ArrayList;
import java.util.List;

public class AreaView1 extends View {
	private final String TAG = "AreaView1";
	private Paint mPaint;
	private int color = -1;
	private int index = -1;
	private Context mContext;
	/**
	 * Held by reference, so onDraw writes shifted coordinates into the caller's Point objects.
	 */
	private List<Point> pointList;
	/**
	 * 1-based number of the edge drawn in laser_color, where edge k runs from point k to point k +
	 * 1; 0 matches no edge.
	 */
	private int detectLine = 0;

	public AreaView1(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public AreaView1(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		init();
	}

	/**
	 * The only constructor that supplies points; the AttributeSet constructors leave the list
	 * empty and color and index at -1.
	 */
	public AreaView1(Context context, List<Point> pointList, int color, int index, int detectLine) {
		super(context);
		Log.d(TAG, "AreaView1构造方法");
		this.mContext = context;
		this.pointList = pointList;
		this.index = index;
		this.color = color;
		this.detectLine = detectLine;
		init();
	}

	private void init() {
		if (pointList == null) {
			pointList = new ArrayList<>();
		}
		for (Point point : pointList) {
			Log.d(TAG, "初始化_point,x=:" + point.x + ",y=" + point.y);
		}
		mPaint = new Paint();
		mPaint.setStrokeCap(Paint.Cap.ROUND);

		if (color == -1) {
			mPaint.setColor(mContext.getResources().getColor(R.color.dark));
		} else {
			mPaint.setColor(color);
		}

		mPaint.setAntiAlias(true);

	}

	private int width = 0;
	private int height = 0;

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Log.d(TAG, "AreaView_onDraw：");
		// Compares each edge with every later edge that shares no point with it, then compares the
		// closing edge with the inner edges, setting isIntersect on a crossing.
		for (int i = 0; i < pointList.size() - 1; i++) {
			for (int j = i + 2; j < pointList.size() - 1; j++) {
				boolean result = doIntersect(pointList.get(i), pointList.get(i + 1), pointList.get(j), pointList.get(j + 1));
				Log.d(TAG, "是否有线段相交1：" + result);
				if (result) {
					isIntersect = true;
				}
			}
		}
		if (pointList.size() > 3) {
			for (int i = 1; i < pointList.size() - 2; i++) {
				boolean result = doIntersect(pointList.get(0), pointList.get(pointList.size() - 1), pointList.get(i), pointList.get(i + 1));
				if (result) {
					isIntersect = true;
					break;
				}
			}
		}
		// Grows the bounding box from -1 and the view size, then moves all points (index -1) or
		// only the point at index back by the overshoot. For example, height 200 and a point at y
		// = 230 subtract 30.
		if (pointList.size() > 2) {
			int max_x = width, max_y = height;
			int min_x = -1;
			int min_y = -1;
			for (int i = 0; i < pointList.size(); i++) {
				if (pointList.get(i).x < min_x) {
					min_x = pointList.get(i).x;
				}
				if (pointList.get(i).x > max_x) {
					max_x = pointList.get(i).x;
				}
				if (pointList.get(i).y < min_y) {
					min_y = pointList.get(i).y;
				}
				if (pointList.get(i).y > max_y) {
					max_y = pointList.get(i).y;
				}
			}
			for (int i = 0; i < pointList.size(); i++) {
				if (index == -1) {
					if (min_x < -1) {
						pointList.get(i).x = pointList.get(i).x - min_x;
					}
					if (max_x > width) {
						pointList.get(i).x = pointList.get(i).x - (max_x - width);
					}
					if (min_y < -1) {
						pointList.get(i).y = pointList.get(i).y - min_y;
					}
					if (max_y > height) {
						pointList.get(i).y = pointList.get(i).y - (max_y - height);
					}
				} else {
					if (i == index) {
						if (min_x < -1) {
							pointList.get(i).x = pointList.get(i).x - min_x;
						}
						if (max_x > width) {
							pointList.get(i).x = pointList.get(i).x - (max_x - width);
						}
						if (min_y < -1) {
							pointList.get(i).y = pointList.get(i).y - min_y;
						}
						if (max_y > height) {
							pointList.get(i).y = pointList.get(i).y - (max_y - height);
						}
					}
				}
			}
		}
		// Draws one edge per point, closing edge included, so n points give n edges.
		if (pointList.size() > 1) {
			mPaint.setColor(mContext.getResources().getColor(R.color.color_5664B0E1));
			mPaint.setStrokeWidth(2);
			Log.d(TAG, "detectLine=" + detectLine);
			for (int i = 0; i < pointList.size(); i++) {
				Log.d(TAG, "初始化_point,x=:" + pointList.get(i).x + ",y=" + pointList.get(i).y);
				Log.d(TAG, "detectLine?=" + (detectLine - 1 == i));
				// Example: detectLine 3 matches i = 2, so the edge from the third point to the
				// fourth gets laser_color and the others use color_aaFF0000.
				if (detectLine - 1 == i) {
					mPaint.setColor(mContext.getResources().getColor(R.color.laser_color));
				} else {
					mPaint.setColor(mContext.getResources().getColor(R.color.color_aaFF0000));
				}
				// The last index has no next point, so its edge wraps to point 0.
				if (i == pointList.size() - 1) {
					canvas.drawLine(pointList.get(i).x, pointList.get(i).y, pointList.get(0).x, pointList.get(0).y, mPaint);
				} else {
					canvas.drawLine(pointList.get(i).x, pointList.get(i).y, pointList.get(i + 1).x, pointList.get(i + 1).y, mPaint);
				}

			}
		}

		RectF rectF = new RectF();
		mPaint.setPathEffect(null);
		mPaint.setAntiAlias(true);
		// Markers come after the edges, so circles and numbers sit on top of the lines.
		for (int i = 0; i < this.pointList.size(); i++) {
			//绘制当前关键点
			mPaint.setColor(mContext.getResources().getColor(R.color.color_993fAfFF));
			mPaint.setStrokeWidth(2 * 5);
			canvas.drawCircle(pointList.get(i).x, pointList.get(i).y, 4 * 5, mPaint);//10,20

			mPaint.setStrokeWidth(1);
			// The style switches to STROKE for the outline ring and back to FILL for the number,
			// so the next point's circle is filled.
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setColor(mContext.getResources().getColor(R.color.color_01d0c5));
			//绘制当前关键点处数字标识外圈圆
			rectF.set(pointList.get(i).x - 4 * 5, pointList.get(i).y - 4 * 5, pointList.get(i).x + 4 * 5, pointList.get(i).y + 4 * 5);//-20,+20
			canvas.drawArc(rectF, 0, 360, false, mPaint);

			mPaint.setStrokeWidth(2);
			mPaint.setColor(mContext.getResources().getColor(R.color.color_01d0c5));
			//绘制当前关键点处数字标识
			mPaint.setTextSize(24);
			mPaint.setStyle(Paint.Style.FILL);
			canvas.drawText(String.valueOf(i + 1), pointList.get(i).x - 8, pointList.get(i).y + 8, mPaint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Takes the size from the measure spec, with the suggested minimum as the fallback, and
		// keeps it for the shifting in onDraw.
		width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		height = getDefaultSize(getSuggestedMinimumHeight(),
				heightMeasureSpec);
		setMeasuredDimension(width, height);
		Log.d(TAG, "宽度是" + width);
		Log.d(TAG, "高度是" + height);
	}

	//线段是否相交开始
	boolean doIntersect(Point p1, Point q1, Point p2, Point q2) {
		// Reports a crossing when each segment's endpoints fall on opposite sides of the other, or
		// when a collinear endpoint lies within the other segment.
		int o1 = orientation(p1, q1, p2);
		int o2 = orientation(p1, q1, q2);
		int o3 = orientation(p2, q2, p1);
		int o4 = orientation(p2, q2, q1);

		if (o1 != o2 && o3 != o4) return true;

		if (o1 == 0 && onSegment(p1, p2, q1)) return true;
		if (o2 == 0 && onSegment(p1, q2, q1)) return true;
		if (o3 == 0 && onSegment(p2, p1, q2)) return true;
		if (o4 == 0 && onSegment(p2, q1, q2)) return true;

		return false;
	}

	/**
	 * Only a bounding-box test, so it means "on the segment" only for points that orientation
	 * already found collinear.
	 */
	boolean onSegment(Point p, Point q, Point r) {
		if (q.x <= Math.max(p.x, r.x) && q.x >= Math.min(p.x, r.x) &&
				q.y <= Math.max(p.y, r.y) && q.y >= Math.min(p.y, r.y))
			return true;
		return false;
	}

	int orientation(Point p, Point q, Point r) {
		// Cross-product sign: 0 means collinear, and 1 and 2 are the two turn directions, so
		// doIntersect compares only equality, not which way points turn.
		int val = (q.y - p.y) * (r.x - q.x) - (q.x - p.x) * (r.y - q.y);
		if (val == 0) return 0;
		return (val > 0) ? 1 : 2;
	}

	private boolean isIntersect = false;
	//线段是否相交结束
}
