/*
 * Gates a fixed set of named sound effects behind one on/off flag. Each play method passes its own
 * key to SoundEffects.play only while the flag is on. toggleSound flips the flag at any time,
 * which affects every later play call.
 */
package qnext.external.services.poker;

import com.qnext.audio.SoundEffects;

public class SoundManager {

	/**
	 * Indicates whether sound is on/off.
	 */
	private boolean soundOn = true;

	/**
	 * The starting state comes from the caller; nothing is played here.
	 */
	public SoundManager(boolean bSoundOn){
		soundOn = bSoundOn;
	}

	/**
	 * Request status of sound.
	 * 
	 * @return <code>true</code> if sound is on <code>false</code> if sound off.
	 */
	public boolean isSoundOn() {
		return soundOn;
	}

	public void playSoundShufle() {
		if (soundOn)
		SoundEffects.play("qnservice.poker.sound.shufle");
	}

	public void playSoundBDeal() {
		if (soundOn)
		SoundEffects.play("qnservice.poker.sound.bdeal");
	}

	public void playSoundCCard() {
		if (soundOn)
		SoundEffects.play("qnservice.poker.sound.ccards");
	}

	public void playSoundCheck() {
		if (soundOn)
		SoundEffects.play("qnservice.poker.sound.check");
	}

	public void playSoundChip() {
		if (soundOn)
		SoundEffects.play("qnservice.poker.sound.chip");
	}

	public void playSoundChips() {
		if (soundOn)
		SoundEffects.play("qnservice.poker.sound.chips");
	}

	public void playSoundFold() {
		if (soundOn)
		SoundEffects.play("qnservice.poker.sound.fold");
	}

	public void playSoundCall() {
		if (soundOn)
		SoundEffects.play("qnservice.poker.sound.call");
	}

	public void playSoundReminder() {
		if (soundOn)
		SoundEffects.play("qnservice.poker.sound.reminder");
	}

	public void playSoundYourTurn() {
		if (soundOn)
		SoundEffects.play("qnservice.poker.sound.yourturn");
	}

	public void playSoundButtonClick() {
		if (soundOn)
		SoundEffects.play("qnservice.poker.sound.button_click");
	}

	/**
	 * Flipping twice restores the original state.
	 */
	public void toggleSound()
	{
		soundOn = !soundOn;
	}
}
