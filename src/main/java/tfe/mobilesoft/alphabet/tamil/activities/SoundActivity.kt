/*
 * Holds one SoundPool and a map of integer keys to integer stream ids, both handed to subclasses
 * through protected getters, plus a lazy per-activity lookup cache for views. A subclass must call
 * initSoundPool or initLegacySoundPool before getSoundPool; otherwise the lateinit field throws
 * UninitializedPropertyAccessException. Both pools allow up to 500 simultaneous streams.
 */
package tfe.mobilesoft.alphabet.tamil.activities

import android.annotation.TargetApi
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.view.View
import java.util.HashMap

abstract class SoundActivity : BaseAdsActivity() {

    private lateinit var soundPool: SoundPool
    private val streamIds = HashMap<Int, Int>()
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Builds the pool from audio attributes marked as game sonification; the TargetApi annotation
     * marks this path for Lollipop and above, while initLegacySoundPool covers older devices.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected fun initSoundPool() {
        val audioAttrib: AudioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        soundPool = SoundPool.Builder()
            .setAudioAttributes(audioAttrib)
            .setMaxStreams(500)
            .build()
    }

    protected fun initLegacySoundPool() {
        @Suppress("DEPRECATION")
        soundPool = SoundPool(500, AudioManager.STREAM_MUSIC, 0)
    }

    /**
     * Returns current music volume as a fraction of its maximum, e.g. level 6 of max 15 gives 0.4.
     */
    protected fun getVolumeLevel(): Float {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val vol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
        val maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
        return vol / maxVol
    }

    protected fun getSoundPool() = soundPool
    protected fun getStreamIds() = streamIds

    /**
     * Lookups that return null are stored as null, so they are searched again on the next call
     * rather than served from the cache.
     */
    override fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
