package my.com.elnefen.SSMobileAndroidUtilEngine.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * BitmapLoader
 * <p>
 * Contains functions used to load image as bitmap into bitmap Object
 */
public final class BitmapLoader
{
	/**
	 * getOptions
	 * <p>
	 * Generate Options with correct scale value to load bitmap base on image
	 * location, required image width, and required image height
	 * 
	 * @param pathParam
	 *            : The intended image location
	 * @param reqWidthParam
	 *            : Required width of image after being decoded
	 * @param reqHeightParam
	 *            : Required height of image after being decoded
	 * @return Options to load bitmap
	 */
	public static BitmapFactory.Options getOptions(final String pathParam, final int reqWidthParam, final int reqHeightParam)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();

		// With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns no
		// pixels, so this first pass only reads the size.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathParam, options);

		options.inSampleSize = getScale(options.outWidth, options.outHeight, reqWidthParam, reqHeightParam);

		// Cleared so that the same options object decodes real pixels when loadBitmap uses it.
		options.inJustDecodeBounds = false;

		return options;
	}

	/**
	 * getScale
	 * <p>
	 * Get the desired scale to load the bitmap
	 * 
	 * @param widthParam
	 *            : Original width of image
	 * @param heightParam
	 *            : Original height of image
	 * @param reqWidthParam
	 *            : Required width of image
	 * @param reqHeightParam
	 *            : Required height of image
	 * @return (int) Scale factor of image
	 */
	public static int getScale(final int widthParam, final int heightParam,
			final int reqWidthParam, final int reqHeightParam)
	{
		int sampleSizeReturn = 0;

		try
		{
			// Example: a 4000x3000 image requested at 1000x1000 gives widthRatio 4 and heightRatio
			// 3. Width is not less than height, so 3 is returned. An image within both bounds
			// gives 1.
			if (widthParam > reqWidthParam || heightParam > reqHeightParam)
			{
				// Ratio of original to required size on each side
				int widthRatio = Math.round((float) widthParam / (float) reqWidthParam);
				int heightRatio = Math.round((float) heightParam / (float) reqHeightParam);

				// Use the ratio of the shorter side
				sampleSizeReturn = heightRatio;
				if (widthParam < heightParam)
				{
					sampleSizeReturn = widthRatio;
				}
			}
			else
			{
				sampleSizeReturn = 1;
			}
		}
		catch (BitmapLoaderException ex)
		{

		}
		return sampleSizeReturn;
	}

	/**
	 * loadBitmap
	 * <p>
	 * Load the bitmap image with options to take care of size of bitmap loaded
	 * 
	 * @param pathParam
	 *            : The intended image location
	 * @param reqWidthParam
	 *            : Required width of image after being decoded
	 * @param reqHeightParam
	 *            : Required height of image after being decoded
	 * @return (Bitmap) loaded bitmap image
	 */
	public static Bitmap loadBitmap(final String pathParam, final int reqWidthParam, final int reqHeightParam)
	{
		Bitmap bitmapReturn = null;

		try
		{
			// The file is read twice: once for its bounds inside getOptions, then again here at
			// the computed sample size.
			bitmapReturn = BitmapFactory.decodeFile(pathParam,
					getOptions(pathParam, reqWidthParam, reqHeightParam));
		}
		catch (BitmapLoaderException ex)
		{

		}

		return bitmapReturn;
	}
}
