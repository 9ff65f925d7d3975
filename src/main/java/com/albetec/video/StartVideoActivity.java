/*
 * Plays one bundled raw video full screen and then hands control back to native code. onCreate
 * picks the path using PlayVideo's one-based index and starts playback with its controller hidden.
 * The completion listener closes the activity and calls PlayVideo.playFinish. onKeyDown consumes a
 * fixed set of keys so they do not act during playback.
 */
package com.albetec.video;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.dalnedor.threekingdomstactics.duoku.R;

public class StartVideoActivity extends Activity {
	private VideoView m_videoView;
	private MediaController m_mediaController;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video);
		
		Log.e("11111", "111111111111 turn PlayVideoView ok");
		
		// The order matters: index 1 maps to videoPaths[0] (video_1) and index 2 maps to
		// videoPaths[1] (video_2).
		String[] videoPaths = new String[] {"android.resource://com.dalnedor.threekingdomstactics.duoku/" + R.raw.video_1, 
											"android.resource://com.dalnedor.threekingdomstactics.duoku/" + R.raw.video_2};

		m_videoView = findViewById(R.id.videoView1);
		m_videoView.setVideoPath(videoPaths[PlayVideo.getIndexVideo() - 1]);

		// The false argument omits the fast-forward and rewind buttons, and GONE keeps the
		// attached controller from being shown.
		m_mediaController = new MediaController(this, false);
		m_mediaController.setVisibility(View.GONE);
		m_videoView.setMediaController(m_mediaController);

		m_videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				// The index is read again at completion, so any playVideoByIndex call made during
				// playback changes the value reported to native code.
				StartVideoActivity.this.finish();
				PlayVideo.playFinish(PlayVideo.getIndexVideo());
			}
		});

		m_videoView.start();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;

		// The listed keys return true without reaching super, so they are consumed; for example,
		// Back does not close the video. All other keys get the default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_SYM:
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}

		return ret;
	}    
}
