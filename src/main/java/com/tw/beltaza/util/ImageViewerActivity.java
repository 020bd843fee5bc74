/*
 * Shows one image full screen: Picasso downloads the URL from the launching intent's "imgSrc"
 * extra into the target field. The loaded bitmap is scaled to screen width and handed to the image
 * view and ImageViewHelper. The close icon and the back key both finish with a fade.
 */
package com.tw.beltaza.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseActivity;

public class ImageViewerActivity extends BaseActivity {

	private ImageView image;
	private RelativeLayout relative_close;
	private ImageView imageCloseWindow;
	private DisplayMetrics dm;
	private Bitmap bitmap = null;
	private Bitmap newBitmap = null;
	private String url;
	private boolean isShow = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, so these calls stay ahead of
		// it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_image_viewer);

		image = (ImageView) findViewById(R.id.image);
		relative_close = findViewById(R.id.relative_close);
		imageCloseWindow = findViewById(R.id.image_close_window);
		dm = getResources().getDisplayMetrics();
		// The launching intent must carry extras, or getExtras() returns null and this line
		// throws.
		url = getIntent().getExtras().getString("imgSrc");

		imageCloseWindow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
			}
		});

		Picasso.get().load(url).into(target);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	/**
	 * Picasso keeps only a weak reference to a Target, so holding it in a field keeps it alive
	 * until the download finishes.
	 */
	private Target target = new Target() {
		// The height uses integer maths, multiplying before dividing, so a 1000×500 bitmap on a
		// 1080-pixel-wide screen becomes 1080×540.
		@Override
		public void onBitmapLoaded(final Bitmap bm, Picasso.LoadedFrom from) {
			// Scale to the screen width, keeping the aspect ratio
			newBitmap = Bitmap.createScaledBitmap(bm, dm.widthPixels,
					(bm.getHeight() * dm.widthPixels / bm.getWidth()), false);
			image.setImageBitmap(newBitmap);
			ImageViewHelper helper = new ImageViewHelper(dm, image, newBitmap,imageCloseWindow);

		}

		// A failed load is ignored, so the image view stays empty while the close icon still
		// works.
		@Override
		public void onBitmapFailed(Exception e, Drawable errorDrawable) {

		}

		@Override
		public void onPrepareLoad(Drawable placeHolderDrawable) {

		}
	};

}
