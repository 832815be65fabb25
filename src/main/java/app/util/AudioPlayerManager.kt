/*
 * play releases any previous player, sets the new one to the asset range or the path, and prepares
 * it asynchronously. The prepared listener runs onPrepared before starting playback, and
 * completion calls onComplete. pause, resume and stop act on the current player only when its
 * playing state allows it.
 */
package app.util

import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import java.io.IOException

/**
 * One shared player: each play stops what was playing. A bundled sound comes as an asset file
 * descriptor, a downloaded one as a file path.
 */
object AudioPlayerManager {
    private var player: MediaPlayer? = null

    fun play(
        afd: AssetFileDescriptor?,
        path: String,
        onPrepared: (MediaPlayer) -> Unit,
        onComplete: (MediaPlayer) -> Unit
    ) {
        release()
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        try {
            if (afd != null) {
                mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            } else {
                mediaPlayer.setDataSource(path)
            }
            mediaPlayer.setOnPreparedListener {
                onPrepared(it)
                it.start()
            }
            mediaPlayer.setOnCompletionListener { onComplete(it) }
            mediaPlayer.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
            // A data source that cannot be opened leaves no player behind, and neither callback is
            // called.
            release()
        }
    }

    fun playAsset(afd: AssetFileDescriptor, name: String?, onPrepared: (MediaPlayer) -> Unit, onComplete: (MediaPlayer) -> Unit) {
        // A null name becomes an empty path, which is never read because a non-null descriptor
        // takes precedence.
        play(afd, name ?: "", onPrepared, onComplete)
    }

    fun pause() {
        player?.let { if (it.isPlaying) it.pause() }
    }

    fun resume() {
        player?.let { if (!it.isPlaying) it.start() }
    }

    fun stop() {
        player?.let { if (it.isPlaying) it.stop() }
    }

    fun release() {
        player?.release()
        player = null
    }
}
