/*
 * Card-playback screen that pairs CardPlaybackModel with the card-playback layout binding and adds
 * no members of its own.
 */
package com.velririo.hiveview.activity.playback;

import com.velririo.hiveview.activity.base.MyBaseActivity;
import com.velririo.hiveview.databinding.ActivityCardPlaybackBinding;
import com.velririo.hiveview.model.activity.CardPlaybackModel;

public class CardPlaybackMonocularActivity extends MyBaseActivity<CardPlaybackModel, ActivityCardPlaybackBinding> {

}
