/*
 * Draws a polygon from a list of screen points: a dashed outline coloured by whether its edges
 * cross, a numbered marker at each vertex, and solid edges with a dashed closing edge. onMeasure
 * stores the view size, which onDraw uses to pull points back inside the view. onDraw runs the
 * segment tests built from doIntersect, onSegment and orientation, then shifts the points, then
 * paints. One Paint is shared by every drawing step, so each step sets the colour, style, width
 * and path effect it needs.
 */
package com.velririo.hiveview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.velririo.hiveview.R;

import java.util.ArrayList;
import java.util.List;

public class AreaView extends View {
	private final String TAG = "AreaView";
	private Paint mPaint;
	/**
	 * A value of -1 makes init use R.color.dark; the AttributeSet constructors always leave it at
	 * -1.
	 */
	private int color = -1;
	/**
	 * With -1 every point is shifted when the polygon leaves the view; any other value moves only
	 * the point at that position.
	 */
	private int index = -1;
	private Context mContext;
	/**
	 * Held by reference, so onDraw writes shifted coordinates into the caller's Point objects.
	 */
	private List<Point> pointList;

	public AreaView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public AreaView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		init();
	}

	public AreaView(Context context, List<Point> pointList, int color, int index) {
		super(context);
		Log.d(TAG, "AreaView构造方法");
		this.mContext = context;
		this.pointList = pointList;
		this.index = index;
		this.color = color;
		init();
	}

	/**
	 * Replaces a null list with an empty one so onDraw can loop over it without checks.
	 */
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
		isIntersect = false;
		// Tests edge i (point i to i + 1) against each later edge that shares no point with it; j
		// starts at i + 2 to skip the neighbour. With 4 points this compares only edge 0-1 with
		// edge 2-3.
		for (int i = 0; i < pointList.size() - 1; i++) {
			for (int j = i + 2; j < pointList.size() - 1; j++) {
				boolean result = doIntersect(pointList.get(i), pointList.get(i + 1), pointList.get(j), pointList.get(j + 1));
				Log.d(TAG, "是否有线段相交1：" + result);
				if (result) {
					isIntersect = true;
				}
			}
		}
		// Tests the closing edge from the last point back to the first against the inner edges.
		// Edges 0 and size - 2 are skipped because they touch its ends, so with 4 points only edge
		// 1-2 is checked.
		if (pointList.size() > 3) {
			for (int i = 1; i < pointList.size() - 2; i++) {
				boolean result = doIntersect(pointList.get(0), pointList.get(pointList.size() - 1), pointList.get(i), pointList.get(i + 1));
				if (result) {
					isIntersect = true;
					break;
				}
			}
		}
		if (pointList.size() > 2) {
			// The box starts at -1 and the view size, so it grows only when a point lies past the
			// view; the amounts below are then how far the polygon sticks out.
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
			// Example with width 100: a point at x = 130 gives max_x 130, so 30 is subtracted and
			// it lands at 100; a point at x = -10 gives min_x -10, so 10 is added and it lands at
			// 0.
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
		float[] dash = {5, 10};
		DashPathEffect dashPathEffect = new DashPathEffect(dash, 0);
		// The style here is FILL on every draw, because Paint starts as FILL and the marker loop
		// below ends by setting FILL.
		if (pointList.size() > 1) {
			Path path = new Path();
			path.moveTo(pointList.get(0).x, pointList.get(0).y);
			for (int i = 1; i < pointList.size(); i++) {
				path.lineTo(pointList.get(i).x, pointList.get(i).y);
			}
			mPaint.setPathEffect(dashPathEffect);
			Log.d(TAG, "path.getFillType():" + isIntersect);
			// isIntersect is recomputed at the start of every draw, so this colour follows the
			// current points.
			if (isIntersect) {
				mPaint.setColor(mContext.getResources().getColor(R.color.color_56FA0000));
			} else {
				mPaint.setColor(mContext.getResources().getColor(R.color.color_5664B0E1));
			}
			canvas.drawPath(path, mPaint);
		}

		RectF rectF = new RectF();
		// Clears the dash so markers and edges are solid; only the closing edge in the last
		// iteration sets it again.
		mPaint.setPathEffect(null);
		mPaint.setAntiAlias(true);
		for (int i = 0; i < this.pointList.size(); i++) {
			//绘制当前关键点
			mPaint.setColor(mContext.getResources().getColor(R.color.color_993fAfFF));
			mPaint.setStrokeWidth(2 * 5);
			canvas.drawCircle(pointList.get(i).x, pointList.get(i).y, 4 * 5, mPaint);

			mPaint.setStrokeWidth(1);
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setColor(mContext.getResources().getColor(R.color.color_01d0c5));
			//绘制当前关键点处数字标识外圈圆
			rectF.set(pointList.get(i).x - 4 * 5, pointList.get(i).y - 4 * 5, pointList.get(i).x + 4 * 5, pointList.get(i).y + 4 * 5);
			canvas.drawArc(rectF, 0, 360, false, mPaint);

			mPaint.setStrokeWidth(2);
			mPaint.setColor(mContext.getResources().getColor(R.color.color_01d0c5));
			//绘制当前关键点处数字标识
			mPaint.setTextSize(24);
			mPaint.setStyle(Paint.Style.FILL);
			// The 8-pixel offset moves the number left and down so that text of size 24 sits near
			// the centre of the 20-pixel circle.
			canvas.drawText(String.valueOf(i + 1), pointList.get(i).x - 8, pointList.get(i).y + 8, mPaint);

			mPaint.setStrokeWidth(1);
			mPaint.setColor(mContext.getResources().getColor(R.color.color_01d0c5));
			// The last point has no next point, so it connects back to point 0 with a dashed line.
			if (i < pointList.size() - 1) {
				//绘制两个关键点之间的连接线
				canvas.drawLine(pointList.get(i).x, pointList.get(i).y, pointList.get(i + 1).x, pointList.get(i + 1).y, mPaint);
			} else {
				//绘制两个关键点之间的连接线
				mPaint.setPathEffect(dashPathEffect);
				canvas.drawLine(pointList.get(i).x, pointList.get(i).y, pointList.get(0).x, pointList.get(0).y, mPaint);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		height = getDefaultSize(getSuggestedMinimumHeight(),
				heightMeasureSpec);
		setMeasuredDimension(width, height);
		Log.d(TAG, "宽度是" + width);
		Log.d(TAG, "高度是" + height);
	}

	//线段是否相交开始
	boolean doIntersect(Point p1, Point q1, Point p2, Point q2) {
		// Two segments cross when each one's endpoints lie on different sides of the other; the
		// four checks after that catch collinear cases, where an endpoint lies on the other
		// segment.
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
	 * Only checks that q lies inside the box spanned by p and r, so it means "on the segment" only
	 * when the three points are collinear, as doIntersect ensures before calling.
	 */
	boolean onSegment(Point p, Point q, Point r) {
		if (q.x <= Math.max(p.x, r.x) && q.x >= Math.min(p.x, r.x) &&
				q.y <= Math.max(p.y, r.y) && q.y >= Math.min(p.y, r.y))
			return true;
		return false;
	}

	int orientation(Point p, Point q, Point r) {
		// Sign of the cross product of p->q and q->r: 0 for collinear, 1 and 2 for the two turn
		// directions. For p(0,0), q(1,0), r(1,1), val is 0*0 - 1*1 = -1, giving 2.
		int val = (q.y - p.y) * (r.x - q.x) - (q.x - p.x) * (r.y - q.y);
		if (val == 0) return 0;
		return (val > 0) ? 1 : 2;
	}

	private boolean isIntersect = false;
	//线段是否相交结束
}
