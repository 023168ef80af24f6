package com.valvidex.invest.views;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/**
 * Plays drawable resources one after another as an ImageView background, posting each frame on the
 * view's handler.
 */
public class FrameAnimator {

	/**
	 * The views reference.
	 */
	private ImageView imageView;

	/**
	 * The frames id.
	 */
	private int[] frames = null;

	/**
	 * If we use fixed duration between frames.
	 */
	private boolean useFixedDuration;

	/**
	 * Frame durations.
	 */
	private int[] frameDurations = null;

	/**
	 * Frame duration.
	 */
	private long frameDuration;
	/**
	 * If animation is repeated.
	 */
	private boolean repeat;
	/**
	 * Current frame;
	 */
	private int currentFrame;
	/**
	 * Reference to current runnable.
	 */
	private Runnable frameRunnable = null;

	/**
	 * Listener.
	 */
	private FrameAnimationListener listener;

	/**
	 * If we stopped the animation.
	 */
	private boolean stopped;

	/**
	 * Listener interface.
	 */
	public interface FrameAnimationListener {
		void onFrame(int frame);

		void onFinished();
	}

	/**
	 * Constructor with fixed duration.
	 * 
	 * @param imageView
	 *            Image view.
	 * @param frames
	 *            Frames list.
	 * @param duration
	 *            Duration.
	 */
	public FrameAnimator(ImageView imageView, int[] frames, int duration) {
		init(imageView, frames);
		frameDuration = duration;
		useFixedDuration = true;
	}

	/**
	 * Constructor with durations list.
	 * 
	 * @param imageView
	 *            Image view.
	 * @param frames
	 *            Frames list.
	 * @param durations
	 *            Durations.
	 */
	public FrameAnimator(ImageView imageView, int[] frames, int[] durations) {
		init(imageView, frames);
		frameDurations = durations;
		useFixedDuration = false;
	}

	/**
	 * Schedules the next frame.
	 */
	private void scheduleNextFrame() {
		if (imageView == null) {
			// no view to animate
			return;
		}

		frameRunnable = new Runnable() {

			@Override
			public void run() {
				// Stopping or running out of frames ends the chain. With repeat set, start()
				// restarts from frame 0.
				if ((currentFrame < frames.length) && !stopped) {
					setFrameBackground(imageView,
							ContextCompat.getDrawable(imageView.getContext(),
									frames[currentFrame]));
					// onFinished fires right after onFrame for the last frame, only when a
					// listener is set, and once per cycle when repeating.
					if (listener != null) {
						listener.onFrame(currentFrame);
						// we finished rendering the last frame
						if (currentFrame == frames.length - 1) {
							listener.onFinished();
						}
					}

					++currentFrame;

					scheduleNextFrame();
				} else {
					if (repeat && !stopped) {
						start();
					}
				}
			}
		};
		// Each frame schedules the next only after it runs, so stop() only needs to remove the
		// latest runnable.
		imageView.postDelayed(frameRunnable, computeDelay());
	}

	/**
	 * Calculates the delay for the frame.
	 * 
	 * @return Delay.
	 */
	private long computeDelay() {
		if (useFixedDuration) {
			// Delays are 65% of the configured duration; for example, 100 ms frames advance every
			// 65 ms.
			return (long) (frameDuration * 0.65);
		}
		// currentFrame has already moved past the frame on screen, so index currentFrame - 1 gives
		// that frame's duration. Beyond the list, the delay is 0.
		if ((currentFrame - 1) >= frameDurations.length) {
			// we finished
			return 0;
		}
		return (long) (frameDurations[currentFrame - 1] * 0.65);
	}

	/**
	 * Initializes the animator.
	 * 
	 * @param imageView
	 *            Image view.
	 * @param frameIds
	 *            Frames IDs.
	 */
	private void init(ImageView imageView, int[] frameIds) {
		this.imageView = imageView;
		this.frames = frameIds;
		this.currentFrame = 0;
		this.stopped = false;
		this.repeat = false;
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	private void setFrameBackground(View imageView, Drawable frame) {
		// setBackground exists from API 16 onwards; older versions use the deprecated
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			imageView.setBackgroundDrawable(frame);
		} else {
			imageView.setBackground(frame);
		}
	}

	/**
	 * Returns the total duration of the animation.
	 * 
	 * @return Duration.
	 */
	public long getTotalDuration() {
		long duration = 0;
		if ((frames != null)) {
			if (useFixedDuration) {
				// Counts the gaps between frames and uses the configured durations without the
				// 0.65 factor; for example, 5 frames at 100 ms give 400.
				duration = frameDuration * (frames.length - 1);
			} else {
				if (frameDurations != null) {
					for (int i = 0; i < frameDurations.length; i++) {
						duration += frameDurations[i];
					}
				}
			}
		}
		return duration;
	}

	/**
	 * Sets the listener.
	 * 
	 * @param listener
	 */
	public void setFrameAnimationListener(FrameAnimationListener listener) {
		this.listener = listener;
	}

	/**
	 * Sets if the animation has repeat on finish.
	 * 
	 * @param repeat
	 *            true if the animation has to be continuous.
	 */
	public void setRepeat(boolean repeat) {
		this.repeat = repeat;
	}

	/**
	 * Starts the animation.
	 */
	public void start() {
		if (frames != null) {
			stopped = false;
			currentFrame = 0;
			// Frame 0 is shown here without an onFrame call, so listeners see frames from 1
			// onwards.
			setFrameBackground(imageView,
					ContextCompat.getDrawable(imageView.getContext(), frames[currentFrame]));
			// Advanced before scheduling so the runnable shows frame 1 next.
			currentFrame++;
			scheduleNextFrame();
		}
	}

	/**
	 * Stops the animation.
	 */
	public void stop() {
		if (imageView != null) {
			// The flag also ends the chain if a runnable is already executing when removeCallbacks
			// runs.
			stopped = true;
			if (frameRunnable != null) {
				imageView.removeCallbacks(frameRunnable);
				frameRunnable = null;
			}
		}
	}
}
