/*
 * Plays a looping frame animation on an ImageView. getInstance hands out one shared container and
 * overwrites its array resource id and frame rate on every call. createProgressDialogAnim reads
 * the frame ids from that array through the application context. The FramesSequenceAnimation it
 * returns steps through the frames with a main-looper Handler. Because the container is shared, an
 * animation uses the resource and rate from the most recent getInstance call, and start and stop
 * only set flags that the posted runnable checks on its next tick.
 */
package com.zentetec.mapleleaftrip.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.zentetec.mapleleaftrip.application.MyApplication;

import java.lang.ref.SoftReference;

/**
 * 帧动画：按固定帧率依次把数组资源里的图片设给一个 ImageView，比 AnimationDrawable 省内存。
 */
public class AnimationsContainer {
    private static AnimationsContainer mInstance;
    /** 帧图片的数组资源 */
    private int resId;
    /** 每秒帧数 */
    private int fps;

    private AnimationsContainer() {
    }

    /**
     * @param resId 图片数组资源（array 中是 drawable）
     * @param fps   每秒帧数
     */
    public static AnimationsContainer getInstance(int resId, int fps) {
        if (mInstance == null) {
            mInstance = new AnimationsContainer();
        }
        // Set on every call, even when the instance already exists, so one caller's values replace
        // another's.
        mInstance.setResId(resId, fps);
        return mInstance;
    }

    private void setResId(int resId, int fps) {
        this.resId = resId;
        this.fps = fps;
    }

    /**
     * 为加载中的图片创建一个循环播放的动画
     */
    public FramesSequenceAnimation createProgressDialogAnim(ImageView imageView) {
        return new FramesSequenceAnimation(imageView, getData(resId), fps);
    }

    /**
     * 读取数组资源里每一帧的 drawable id
     */
    private int[] getData(int resId) {
        Context context = MyApplication.getContext();
        // Without an application context the frame list is empty, and start then returns without
        // posting anything.
        if (context == null) {
            return new int[0];
        }
        TypedArray array = context.getResources().obtainTypedArray(resId);
        int len = array.length();
        int[] intArray = new int[len];
        for (int i = 0; i < len; i++) {
            // An entry that is not a resource reference is read as 0.
            intArray[i] = array.getResourceId(i, 0);
        }
        // The TypedArray must be recycled after reading; the ids are copied into intArray first.
        array.recycle();
        return intArray;
    }

    /**
     * 循环播放的帧动画
     */
    public class FramesSequenceAnimation {
        private final int[] mFrames;
        /**
         * Index of the frame last shown by getNext; it starts at -1 so the first tick lands on
         * frame 0.
         */
        private int mIndex;
        /**
         * mShouldRun is the request set by start and stop; mIsRunning says whether a posted loop
         * is still alive, so a second start doesn't post a second loop.
         */
        private boolean mShouldRun;
        private boolean mIsRunning;
        /**
         * Held softly so the animation doesn't keep the view alive on its own; once the view is
         * gone the loop ends on its next tick.
         */
        private final SoftReference<ImageView> mSoftReferenceImageView;
        private final Handler mHandler;
        private final int mDelayMillis;

        public FramesSequenceAnimation(ImageView imageView, int[] frames, int fps) {
            mHandler = new Handler(Looper.getMainLooper());
            mFrames = frames;
            mIndex = -1;
            mSoftReferenceImageView = new SoftReference<>(imageView);
            mShouldRun = false;
            mIsRunning = false;
            // Integer division: 25 fps gives 40 ms, 3 fps gives 333 ms, and a rate of 0 or below
            // falls back to 50 ms.
            mDelayMillis = fps > 0 ? 1000 / fps : 50;
            if (mFrames.length > 0) {
                // Frame 0 is shown at once; since mIndex is -1, the first tick shows frame 0 again
                // before moving on to frame 1.
                imageView.setImageResource(mFrames[0]);
            }
        }

        private int getNext() {
            mIndex++;
            // Wraps around: with 4 frames the indexes run 0, 1, 2, 3, 0, ...
            if (mIndex >= mFrames.length) {
                mIndex = 0;
            }
            return mFrames[mIndex];
        }

        /**
         * 开始播放（已在播放时不重复开始）
         */
        public synchronized void start() {
            mShouldRun = true;
            // mShouldRun is set before this check. So a start that follows a stop before the loop
            // has noticed it keeps the running loop going instead of posting another.
            if (mIsRunning || mFrames.length == 0) {
                return;
            }
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    ImageView imageView = mSoftReferenceImageView.get();
                    // This is where stop takes effect: the loop ends on its next tick, not at
                    // once. mIsRunning is cleared so a later start can post a fresh loop.
                    if (!mShouldRun || imageView == null) {
                        mIsRunning = false;
                        return;
                    }
                    mIsRunning = true;
                    // The next tick is scheduled before drawing and is scheduled even while the
                    // view is hidden, so frames are skipped, not paused.
                    mHandler.postDelayed(this, mDelayMillis);
                    if (imageView.isShown()) {
                        imageView.setImageResource(getNext());
                    }
                }
            };
            mHandler.post(runnable);
        }

        /**
         * 停止播放
         */
        public synchronized void stop() {
            mShouldRun = false;
        }
    }
}
