/*
 * A dial widget: an image turns around its centre while the adapter's item views sit at equal
 * angles on a circle and move with it. setAdapter or a new image calls scheduleLayout, whose
 * one-off pre-draw callback fits the image, picks the ring radius and places the items at rotation
 * 0. Touches on the image or on any item reach handleTouch, which turns finger angle changes into
 * applyRotation calls and, on release, snaps to the nearest item step through animateTo. The
 * geometry fields set in onPreDraw must exist before any rotation is applied.
 */
package oms.mmc.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsoluteLayout;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import oms.mmc.R;

/**
 * 旋转视图容器
 * 
 */
public class RotationLayout extends LinearLayout implements ViewTreeObserver.OnPreDrawListener, View.OnTouchListener {

	
	/**
	 * Runs animateTo's frames on the thread that built the view.
	 */
	public Handler handler;
	public int touchStartAngle = 0; // 点击时的角度
	public int rotation = 0; // 旋转的角度
	/**
	 * Each drag adds its swept angle to this value; it changes only on release.
	 */
	public int settledRotation = 0;// 停止的角度
	public Point touchDownPoint;
	public boolean animating;
	/**
	 * Degrees between neighbouring items, set by setAdapter; while it is 0, releases do not snap.
	 */
	public int angleStep = 0;
	public ViewGroup centerLayout;
	public AbsoluteLayout diagramsLayout;
	public ImageView luopanImage;
	/**
	 * Fits the drawable into the padded image area; applyRotation copies it each time, so turns
	 * never pile up.
	 */
	public Matrix baseMatrix = new Matrix();
	public PointF basePoint;
	/**
	 * Rotation centre of the image in its content coordinates, half the padded size, set in
	 * onPreDraw.
	 */
	public float pivotY;
	public float pivotX;
	/**
	 * Half the first item's height, used to centre each item on its ring point and to space the
	 * ring.
	 */
	public float itemHalfSize;
	public float radius;
	public boolean touchEnabled = true;

	/**
	 * 根据坐标得到其与正X轴之间的夹角度数
	 */
	public final int computeAngle(float cornX, float cornY, float x, float y) {
		// The result is whole degrees from -180 to 180, the direction of the second point as seen
		// from the first; callers always pass the touch point first, so two readings in one
		// gesture can be subtracted to get the swept angle.
		float nx = x - cornX;
		float ny = y - cornY;
		// 得到的弧度
		double rad = (float) Math.atan2(ny, nx);
		// 换成角度
		int angle = (int) Math.toDegrees(rad);
		return angle;
	}

	public final void handleTouch(int action, float x, float y, float pivotX,
			float pivotY) {

		if (!touchEnabled) {
			return;
		}

		switch (action) {

		case MotionEvent.ACTION_DOWN:
			// Resetting rotation lets a tap with no movement release at the settled angle
			// unchanged.
			touchStartAngle = computeAngle(x, y, pivotX, pivotY);
			rotation = settledRotation;
			break;

		case MotionEvent.ACTION_MOVE:
			int ca = computeAngle(x, y, pivotX, pivotY);
			int deltaAngle = ca - touchStartAngle;
			// Example: settled 90, the touch started at 10 and now reads 40, so the dial shows
			// 120.
			rotation = settledRotation + deltaAngle;
			if (deltaAngle != 0) {
				applyRotation(rotation);
			}
			break;

		case MotionEvent.ACTION_UP:
			int dr = 0;
			if (angleStep != 0) {
				dr = rotation % angleStep;
			}
			if (dr != 0) {
				// Integer division truncates toward zero, so nr is the step boundary between
				// rotation and 0 and r is the next boundary away from 0; the nearer wins and a tie
				// goes to nr. With step 90: 130 gives nr 90 and r 180, and 40 is not more than 50,
				// so it settles at 90; 150 settles at 180; -130 settles at -90.
				int nr = rotation/angleStep;
				nr *= angleStep;
				
				// rotation is non-zero here because dr is, so this division yields its sign.
				int r = rotation/Math.abs(rotation)*angleStep+nr;
				if(Math.abs(rotation-nr)>Math.abs(r-rotation)){
					settledRotation = r;
				}else{
					settledRotation = nr;
				}
				// settledRotation already holds the target, so a touch during the animation starts
				// from it.
				animateTo(settledRotation, 300);
				
			} else {
				settledRotation = rotation;
			}
			break;
		}
	}

	public RotationLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 初始化
		handler = new Handler();
		inflate(context, R.layout.oms_mmc_rotation_layout, this);
		// 获取各个组件
		centerLayout = (ViewGroup) findViewById(R.id.center_layout);
		diagramsLayout = (AbsoluteLayout) findViewById(R.id.diagrams_layout);
		luopanImage = (ImageView) findViewById(R.id.luopan_imageview);
		// The MATRIX scale type is what lets setImageMatrix in applyRotation take effect.
		luopanImage.setScaleType(ImageView.ScaleType.MATRIX);
		luopanImage.setOnTouchListener(this);
	}

	/**
	 * 旋转组件
	 */
	public void applyRotation(int degree) {
		Matrix rm = new Matrix(baseMatrix);
		rm.postRotate(degree, pivotX, pivotY);
		luopanImage.setImageMatrix(rm);

		// These locals shadow the fields: items circle this layout's centre, not the image's
		// content centre.
		float pivotX = getWidth() / 2.0F;
		float pivotY = getHeight() / 2.0F;

		// 平移图标位置
		for (int i = 0; i < diagramsLayout.getChildCount(); i++) {
			// With basePoint (0, r), the next lines give nx = r sin(a) and ny = r cos(a). At
			// degree 0, item 0 gets a = -180 degrees and sits r above the centre; with step 90,
			// item 1 gets -270 and sits to the right, so items run clockwise and a positive degree
			// moves them clockwise too.
			float angle = (float) Math.toRadians(-(degree + i * angleStep + 180));
			double nx = (basePoint.x * Math.cos(angle) + basePoint.y
					* Math.sin(angle));
			double ny = (basePoint.x * Math.sin(angle) + basePoint.y
					* Math.cos(angle));

			View child = diagramsLayout.getChildAt(i);
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) child.getLayoutParams();
			// Subtracting itemHalfSize on both axes centres the item on its ring point.
			params.x = (int) (nx + pivotX - itemHalfSize);
			params.y = (int) (ny + pivotY - itemHalfSize);
			child.setLayoutParams(params);
			
			child.setVisibility(View.VISIBLE); // show
		}
	}

	/**
	 * 转动到
	 */
	public boolean animateTo(final int degree, final float duration){
		final int startRotation = rotation;
		final int finalRotation = degree;
		
		final long startTime = System.currentTimeMillis();
		
		int instep = -1;
		
		// For targets chosen by handleTouch, which lie on the same side of 0 as the start, step is
		// -1 when the angle must fall and 1 when it must rise, and the absolute-value difference
		// below is the distance.
		if(startRotation <= 0 && startRotation > degree){
			instep = -1;
		}else{
			if(degree >= 0 && degree < startRotation){
				instep = -1;
			}else{
				instep = 1;
			}
		}
		
		final int step = instep;
			
		// Degrees per millisecond: 130 to 90 over 300 ms gives -40/300, about -0.133.
		final float speed =  Math.abs(Math.abs(startRotation)-Math.abs(finalRotation))/ duration*step;
		
		handler.post(new Runnable() {			
			public void run() {
				long now = System.currentTimeMillis();
				// Clamping the elapsed time means the last frame applies the full distance and
				// none goes past it.
				float tempTime = Math.min(duration, now - startTime);
				int dt = (int) (startRotation + speed*tempTime);
				
				applyRotation(dt);
				
				if(tempTime<duration){
					handler.post(this);
				}else{
					animating = false;
				}
			}
		});
		
		return true;
	}
	
	public final void scheduleLayout() {
		// The listener is added before requestLayout, so onPreDraw sees the sizes from the coming
		// layout pass.
		getViewTreeObserver().addOnPreDrawListener(this);
		requestLayout();
	}

	@Override
	public boolean onPreDraw() {
		// Removed at once, so the geometry is worked out once per scheduleLayout rather than every
		// frame.
		getViewTreeObserver().removeOnPreDrawListener(this);

		int width = luopanImage.getWidth();
		int height = luopanImage.getHeight();
		// Before the image is laid out its size is 0, so this layout's size is used.
		if (width == 0 || height == 0) {
			width = getWidth();
			height = getHeight();
		}

		final int availableWidth = width - luopanImage.getPaddingLeft()
				- luopanImage.getPaddingRight();
		final int availableHeight = height - luopanImage.getPaddingTop()
				- luopanImage.getPaddingBottom();

		int drawableWidth = width;
		int drawableHeight = height;
		int viewWidth = availableWidth;
		int viewHeight = availableHeight;

		Drawable drawable = luopanImage.getDrawable();
		if (drawable != null) {
			drawableWidth = drawable.getIntrinsicWidth();
			drawableHeight = drawable.getIntrinsicHeight();
		}

		RectF drawableRect = new RectF();
		RectF viewRect = new RectF();
		drawableRect.set(0, 0, drawableWidth, drawableHeight);
		viewRect.set(0, 0, viewWidth, viewHeight);

		// CENTER scales the drawable to fit the padded area, keeping its aspect ratio, and centres
		// it.
		baseMatrix.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.CENTER);

		pivotX = viewWidth / 2.0F;
		pivotY = viewHeight / 2.0F;

		float innerRadius = Math.max(centerLayout.getWidth(),
				centerLayout.getHeight()) / 2f;
		float outRadius = Math.min(width, height) / 2f;

		float imageHeight = 0;

		if (diagramsLayout.getChildCount() > 0) {
			imageHeight = diagramsLayout.getChildAt(0).getHeight();
		}

		itemHalfSize = imageHeight / 2;

		// The ring sits one item height inside the edge, so a centred item keeps half its height
		// clear of it.
		radius = outRadius - imageHeight;
		basePoint = new PointF(0, radius);

		final float angle = (float) Math.toRadians(angleStep);
		// 相邻图标的位置
		float nx = (float) (basePoint.x * Math.cos(angle) + basePoint.y
				* Math.sin(angle));
		float ny = (float) (basePoint.x * Math.sin(angle) + basePoint.y
				* Math.cos(angle));

		// 相邻图标距离过近时加大半径
		if (diagramsLayout.getChildCount() > 1 && (ny - basePoint.y) * (ny - basePoint.y) + nx * nx < 4 * itemHalfSize
				* itemHalfSize) {
			radius = (float) Math
					.sqrt(4 * itemHalfSize * itemHalfSize / (2 - 2 * Math.cos(angle)));
		}

		// cr is the inner edge of the item ring; the centre view shrinks to that diameter when it
		// would overlap the items.
		float cr = (radius - itemHalfSize);

		if (cr < innerRadius) {
			FrameLayout.LayoutParams cp = (FrameLayout.LayoutParams) centerLayout
					.getLayoutParams();
			cp.width = cp.height = (int) (cr * 2);
			centerLayout.setLayoutParams(cp);
		}

		// Reset so applyRotation uses the final radius.
		basePoint.set(0, radius);

		applyRotation(0);

		// Returning false cancels this draw pass, so the next pass draws the new positions.
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v == luopanImage) {
			int width = luopanImage.getWidth();
			int height = luopanImage.getHeight();
			if (width == 0 || height == 0) {
				width = getWidth();
				height = getHeight();
			}
			float pivotX = 0;
			float pivotY = 0;
			pivotX = width / 2.0F;
			pivotY = height / 2.0F;

			// The pivot is the centre of the padded content area, where the image turns.
			pivotX = luopanImage.getPaddingLeft() + (width - luopanImage.getPaddingLeft() - luopanImage.getPaddingRight()) / 2.0F;
			pivotY = luopanImage.getPaddingTop() + (height - luopanImage.getPaddingTop() - luopanImage.getPaddingBottom()) / 2.0F;
			handleTouch(event.getAction(), event.getX(), event.getY(), pivotX,
					pivotY);
		} else {
			// 换算为父布局中的坐标
			float nx = event.getX() + v.getLeft();
			float ny = event.getY() + v.getTop();

			float pivotX = 0;
			float pivotY = 0;

			pivotX = (diagramsLayout.getLeft() + diagramsLayout.getRight()) / 2f;
			pivotY = (diagramsLayout.getTop() + diagramsLayout.getBottom()) / 2f;

			handleTouch(event.getAction(), nx, ny, pivotX, pivotY);
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				touchDownPoint = new Point((int) event.getX(),
						(int) event.getY());
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				int dx = (int) event.getX();
				int dy = (int) event.getY();

				int d = (int) Math.hypot(dx - touchDownPoint.x, dy
						- touchDownPoint.y);

			}
		}
		// Consuming every event keeps the rest of each gesture coming here, so drags on items and
		// on the image both turn the dial.
		return true;
	}

	public void setAdapter(BaseAdapter adapter) {
		if (adapter == null) {
			return;
		}

		// At least one item is needed, since 0 would make this division throw. Remainders are
		// dropped: 7 items give 51 degrees, leaving a gap 3 degrees wider after the last.
		angleStep = 360 / adapter.getCount();
		diagramsLayout.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each item is built anew and gets this listener, so dragging it turns the dial.
			View view = adapter.getView(i, null, diagramsLayout);
			view.setOnTouchListener(this);

			AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0,
					0);

			diagramsLayout.addView(view, params);
		}

		scheduleLayout();
	}
	
	/**
	 * 是否允许旋转
	 */
	public void setEnableTouch(boolean touch) {
		touchEnabled = touch;
	}

	/**
	 * 设置主图片
	 */
	public void setMainImageViewBitmap(Bitmap bm) {
		luopanImage.setImageBitmap(bm);
		// A new image changes the fit, so the geometry is recomputed.
		scheduleLayout();
	}

	/**
	 * 设置主图片
	 */
	public void setMainImageResource(int res) {
		luopanImage.setImageResource(res);
		scheduleLayout();
	}

	/**
	 * 设置主图片
	 */
	public void setMainImageDrawable(Drawable d) {
		luopanImage.setImageDrawable(d);
		scheduleLayout();
	}
}
