/*
 * Plays an endless run of randomly chosen clips in a PlayerView. onCreateView inflates the layout
 * and calls playVideo, which builds the ExoPlayer, starts a random clip and registers a listener.
 * The listener appends a new random clip each time isPlaying changes, advances to it when a clip
 * ends, and replaces the playlist after an error. The player is released in onDestroyView, so each
 * new view builds its own.
 */
package com.valvorix.yingyin.exoplayer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import com.google.android.material.tabs.TabLayout;
import com.valvorix.yingyin.R;

import java.util.Random;

public class ExoPlayerFragment extends Fragment {
    private boolean isFullscreen = false;
    // 是否播放
    private boolean isPlay = false;

    private TabLayout tabVideo;

    private PlayerView playerView;
    private View media3;
    private ViewGroup.LayoutParams layoutParams;
    private ViewGroup bottomMenu;
    private ViewGroup mainContainer;
    private ExoPlayer player;
    private MediaItem mediaItem;
    //随机数
    private Random rand;
    private int randomNumber;
    private String str_number;

    /**
     * playVideo overwrites this before the player reads it, so this initial value is not the one
     * played.
     */
    private String API_URL = "http://media.example/videos/dongman/30.mp4";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exo_player, container, false);
        playerView = view.findViewById(R.id.playerview);
        tabVideo = view.findViewById(R.id.tabVideo);

        playVideo();

        return view;
    }

    private void playVideo() {
        //随机数来决定视频的url
        rand = new Random();
        // nextInt(433) yields 0 to 432 inclusive; a draw of 30 becomes the file name 30.mp4.
        randomNumber = rand.nextInt(433);
        str_number = String.valueOf(randomNumber);

        API_URL = "http://media.example/videos/dongman/" + str_number + ".mp4";

        player = new ExoPlayer.Builder(getActivity()).build();
        playerView.setPlayer(player);
        // Fixed-width resize keeps the view's width and lets its height follow the video's aspect
        // ratio.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);

        layoutParams = playerView.getLayoutParams();
        playerView.setFullscreenButtonClickListener(new PlayerView.FullscreenButtonClickListener() {
            @Override
            public void onFullscreenButtonClick(boolean isFullScreen) {

            }
        });

        mediaItem = MediaItem.fromUri(API_URL);
        player.setMediaItem(mediaItem);

        player.prepare();
        player.play();


        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // At the end of a clip it moves to the queued one; with nothing queued, playback
                // stays in the ended state.
                if (playbackState == Player.STATE_ENDED) {
                    if (player.hasNextMediaItem()) {
                        player.seekToNextMediaItem();
                        player.play();
                    }
                }
                Player.Listener.super.onPlaybackStateChanged(playbackState);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                //创建一个随机数
                randomNumber = rand.nextInt(433);
                str_number = String.valueOf(randomNumber);
                API_URL = "http://media.example/videos/dongman/" + str_number + ".mp4";
                //加载视频
                mediaItem = MediaItem.fromUri(API_URL);
                //加入播放列表，作为下一条
                player.addMediaItem(mediaItem);
                Player.Listener.super.onIsPlayingChanged(isPlaying);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                //创建一个随机数
                randomNumber = rand.nextInt(433);
                str_number = String.valueOf(randomNumber);
                API_URL = "http://media.example/videos/dongman/" + str_number + ".mp4";
                //加载视频
                mediaItem = MediaItem.fromUri(API_URL);
                //出错时换一个视频重新播放
                player.clearMediaItems();
                player.setMediaItem(mediaItem);
                player.prepare();
                player.play();

                Player.Listener.super.onPlayerError(error);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released here because the player is created per view in onCreateView; a fresh one is
        // built the next time the view is created.
        player.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
