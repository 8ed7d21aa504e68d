/*
 * Handles a tap in a list on PipEffectActivity by swapping the matching magazine fragment into the
 * fl_FragmentContainer frame. Each tap first bumps the static adCounter and may ask the activity
 * to load an interstitial, then stores the tapped position in pendingMode. The switch maps
 * positions 0 to 24 onto 25 fragment classes. Each one is replaced in under the tag "mag_"
 * followed by the position plus one, pushed onto the back stack and recorded in the static
 * currentMagazineTag. The activity's transaction field is overwritten on every tap, so it only
 * ever holds the latest transaction.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.view.View;
import android.widget.AdapterView;

import com.rennoto.pipmagazinephotoeditor.R;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineOneFragment;
import com.rennoto.pipmagazinephotoeditor.fragments.Magazine2Fragment;
import com.rennoto.pipmagazinephotoeditor.fragments.Magazine3Fragment;
import com.rennoto.pipmagazinephotoeditor.fragments.Magazine4Fragment;
import com.rennoto.pipmagazinephotoeditor.fragments.Magazine5Fragment;
import com.rennoto.pipmagazinephotoeditor.fragments.Mag6Fragment;
import com.rennoto.pipmagazinephotoeditor.fragments.Mag7Fragment;
import com.rennoto.pipmagazinephotoeditor.fragments.Mag8Fragment;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineFragment9;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineTenFragment;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineElevenFragment;
import com.rennoto.pipmagazinephotoeditor.fragments.Mag12Fragment;
import com.rennoto.pipmagazinephotoeditor.fragments.Mag13Fragment;
import com.rennoto.pipmagazinephotoeditor.fragments.Mag14Fragment;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineEffectFragment15;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineEffectFragment16;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineEffectFragment17;
import com.rennoto.pipmagazinephotoeditor.fragments.Magazine18Fragment;
import com.rennoto.pipmagazinephotoeditor.fragments.Magazine19Fragment;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineFragment20;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineFragment21;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineFragment22;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineFragment23;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineFragment24;
import com.rennoto.pipmagazinephotoeditor.fragments.MagazineFragment25;

/**
 * Holds the activity only to reach its fields and methods. All state it changes lives on
 * PipEffectActivity, and the counter and tag are static, so they outlive this listener.
 */
class MagazineTabClickListener implements AdapterView.OnItemClickListener {

    final PipEffectActivity pipEffectActivity;

    MagazineTabClickListener(PipEffectActivity activity){
        pipEffectActivity=activity;
    }

    /**
     * The id argument is ignored. The counter and pendingMode are updated before the switch, so
     * they change even for a position that has no case.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        pipEffectActivity.forceGarbageCollection();
        // every eighth selection shows an interstitial
        PipEffectActivity.adCounter++;
        // For example, from 0, taps one to seven leave the counter at 1 to 7, and the eighth
        // reaches 8 and takes this branch.
        if (PipEffectActivity.adCounter == 8) {
            // The counter is reset before the load call, so the next cycle again needs eight taps,
            // and a throwing load cannot leave it stuck at 8.
            PipEffectActivity.adCounter = 0;
            // This only starts a load and returns before any ad appears. PipEffectAdListener is
            // the shown class that calls showInterstitialAd from onAdLoaded.
            pipEffectActivity.loadFacebookInterstitial();
        }
        // pendingMode keeps the raw position. Tapping the sixth row stores 5 while the tag becomes
        // mag_6, so a reader of both must allow for the offset of one.
        pipEffectActivity.pendingMode = position;
        pipEffectActivity.forceGarbageCollection();

        // Positions outside 0 to 24 match no case, so no fragment changes and currentMagazineTag
        // keeps its old value.
        switch (position) {
            // Position 0 uses tag mag_1. Every tag below is the position plus one, and the same
            // string must go to both replace and currentMagazineTag.
            case 0:
                // beginTransaction returns a fresh transaction on each tap, because a committed
                // transaction cannot be committed again.
                pipEffectActivity.transaction = pipEffectActivity.getFragmentManager().beginTransaction();
                // replace removes whatever fragment fl_FragmentContainer holds before adding this
                // one, so only one magazine layout is attached at a time.
                pipEffectActivity.transaction.replace(R.id.fl_FragmentContainer, new MagazineOneFragment(), "mag_1");
                // A null name pushes an unnamed entry, so popping the back stack undoes this
                // replace and brings the previous fragment back.
                pipEffectActivity.transaction.addToBackStack(null);
                // commit only schedules the transaction. The fragment is attached on a later pass
                // of the main thread, so findFragmentByTag cannot see it yet when this method
                // returns.
                pipEffectActivity.transaction.commit();
                // This is set right after commit, so currentMagazineTag names the incoming
                // fragment even before the transaction has run.
                PipEffectActivity.currentMagazineTag = "mag_1";
                pipEffectActivity.forceGarbageCollection();
                break;
            // Position 1 uses tag mag_2. Every case repeats the same five steps, so a change to
            // that sequence has to be made in all 25 cases.
            case 1:
                pipEffectActivity.transaction = pipEffectActivity.getFragmentManager().beginTransaction();
                pipEffectActivity.transaction.replace(R.id.fl_FragmentContainer, new Magazine2Fragment(), "mag_2");
                pipEffectActivity.transaction.addToBackStack(null);
                pipEffectActivity.transaction.commit();
                PipEffectActivity.currentMagazineTag = "mag_2";
                pipEffectActivity.forceGarbageCollection();
                break;
            // Position 2 opens Magazine3Fragment as mag_3. A tap creates a new instance even when
            // mag_3 is already showing, so that layout starts fresh.
            case 2:
                pipEffectActivity.transaction = pipEffectActivity.getFragmentManager().beginTransaction();
                pipEffectActivity.transaction.replace(R.id.fl_FragmentContainer, new Magazine3Fragment(), "mag_3");
                pipEffectActivity.transaction.addToBackStack(null);
                pipEffectActivity.transaction.commit();
                PipEffectActivity.currentMagazineTag = "mag_3";
                pipEffectActivity.forceGarbageCollection();
                break;
            // Position 3 maps to mag_4. Tapping the same row twice pushes two back stack entries
            // for the same layout.
            case 3:
                pipEffectActivity.transaction = pipEffectActivity.getFragmentManager().beginTransaction();
                pipEffectActivity.transaction.replace(R.id.fl_FragmentContainer, new Magazine4Fragment(), "mag_4");
                pipEffectActivity.transaction.addToBackStack(null);
                pipEffectActivity.transaction.commit();
                PipEffectActivity.currentMagazineTag = "mag_4";
                pipEffectActivity.forceGarbageCollection();
                break;
            // Position 4 leaves pendingMode at 4 and the tag at mag_5.
            case 4:
                pipEffectActivity.transaction = pipEffectActivity.getFragmentManager().beginTransaction();
                pipEffectActivity.transaction.replace(R.id.fl_FragmentContainer, new Magazine5Fragment(), "mag_5");
                pipEffectActivity.transaction.addToBackStack(null);
                pipEffectActivity.transaction.commit();
                PipEffectActivity.currentMagazineTag = "mag_5";
                pipEffectActivity.forceGarbageCollection();
                break;
            // Position 5 uses the Mag6Fragment class, and the tag keeps the mag_6 pattern whatever
            // the class is called.
            case 5:
                pipEffectActivity.transaction = pipEffectActivity.getFragmentManager().beginTransaction();
                pipEffectActivity.transaction.replace(R.id.fl_FragmentContainer, new Mag6Fragment(), "mag_6");
                pipEffectActivity.transaction.addToBackStack(null);
                pipEffectActivity.transaction.commit();
                PipEffectActivity.currentMagazineTag = "mag_6";
                pipEffectActivity.forceGarbageCollection();
                break;
            // Position 6 gives mag_7. Like every case, it leaves the activity's transaction field
            // pointing at a transaction that is already committed.
            case 6:
                pipEffectActivity.transaction = pipEffectActivity.getFragmentManager().beginTransaction();
                pipEffectActivity.transaction.replace(R.id.fl_FragmentContainer, new Mag7Fragment(), "mag_7");
                pipEffectActivity.transaction.addToBackStack(null);
                pipEffectActivity.transaction.commit();
                PipEffectActivity.currentMagazineTag = "mag_7";
                pipEffectActivity.forceGarbageCollection();
                break;
            // Position 7 gives mag_8. Popping the back stack afterwards restores whichever
            // magazine was in the container before, not necessarily mag_7.
            case 7:
                pipEffectActivity.transaction = pipEffectActivity.getFragmentManager().beginTransaction();
                pipEffectActivity.transaction.replace(R.id.fl_FragmentContainer, new Mag8Fragment(), "mag_8");
                pipEffectActivity.transaction.addToBackStack(null);
                pipEffectActivity.transaction.commit();
                PipEffectActivity.currentMagazineTag = "mag_8";
                pipEffectActivity.forceGarbageCollection();
                break;
            // Position 8 opens MagazineFragment9 as mag_9. The class names follow no single
            // pattern, so match them to rows by the tag number.
            case 8:
                pipEffectActivity.transaction = pipEffectActivity.getFragmentManager().beginTransaction();
                pipEffectActivity.transaction.replace(R.id.fl_FragmentContainer, new MagazineFragment9(), "mag_9");
                pipEffectActivity.transaction.addToBackStack(null);
                pipEffectActivity.transaction.commit();
                PipEffectActivity.currentMagazineTag = "mag_9";
                pipEffectActivity.forceGarbageCollection();
                break;
            // Position 9 gives the first two-digit tag, mag_10. Tags are not zero-padded, so
            // sorted as text mag_10 comes before mag_2.
            case 9:
                pipEffectActivity.transaction = pipEffectActivity.getFragmentManager().beginTransaction();
                pipEffectActivity.transaction.replace(R.id.fl_FragmentContainer, new MagazineTenFragment(), "mag_10");
                pipEffectActivity.transaction.addToBackStack(null);
                pipEffectActivity.transaction.commit();
                PipEffectActivity.currentMagazineTag = "mag_10";
                pipEffectActivity.forceGarbageCollection();
                break;
            // Position 10 opens MagazineElevenFragment as mag_11.
            case 10:
                pipEffectActivity.transaction = pipEffectActivity.getFragmentManager().beginTransaction();
                pipEffectActivity.transaction.replace(R.id.fl_FragmentContainer, new MagazineElevenFragment(), "mag_11");
                pipEffectActivity.transaction.addToBackStack(null);
                pipEffectActivity.transaction.commit();
                PipEffectActivity.currentMagazineTag = "mag_11";
                pipEffectActivity.forceGarbageCollection();
                break;
            // Position 11 opens Mag12Fragment as mag_12.
            case 11:
                pipEffectActivity.transaction = pipEffectActivity.getFragmentManager().beginTransaction();
                pipEffectActivity.transaction.replace(R.id.fl_FragmentContainer, new Mag12Fragment(), "mag_12");
                pipEffectActivity.transaction.addToBackStack(null);
                pipEffectActivity.transaction.commit();
                PipEffectActivity.currentMagazineTag = "mag_12";
                pipEffectActivity.forceGarbageCollection();
                break;
            // Position 12 gives mag_13. A fragment's tag is fixed when it is added, so
            // currentMagazineTag has to be written with the same string here.
            case 12:
                pipEffectActivity.transaction = pipEffectActivity.getFragmentManager().beginTransaction();
                pipEffectActivity.transaction.replace(R.id.fl_FragmentContainer, new Mag13Fragment(), "mag_13");
                pipEffectActivity.transaction.addToBackStack(null);
                pipEffectActivity.transaction.commit();
                PipEffectActivity.currentMagazineTag = "mag_13";
                pipEffectActivity.forceGarbageCollection();
                break;
            // Position 13 opens Mag14Fragment as mag_14.
            case 13:
                pipEffectActivity.transaction = pipEffectActivity.getFragmentManager().beginTransaction();
                pipEffectActivity.transaction.replace(R.id.fl_FragmentContainer, new Mag14Fragment(), "mag_14");
                pipEffectActivity.transaction.addToBackStack(null);
                pipEffectActivity.transaction.commit();
                PipEffectActivity.currentMagazineTag = "mag_14";
                pipEffectActivity.forceGarbageCollection();
                break;
            // Position 14 opens MagazineEffectFragment15 as mag_15, and the different class naming
            // leaves the tag pattern unchanged.
            case 14:
                pipEffectActivity.transaction = pipEffectActivity.getFragmentManager().beginTransaction();
                pipEffectActivity.transaction.replace(R.id.fl_FragmentContainer, new MagazineEffectFragment15(), "mag_15");
                pipEffectActivity.transaction.addToBackStack(null);
                pipEffectActivity.transaction.commit();
                PipEffectActivity.currentMagazineTag = "mag_15";
                pipEffectActivity.forceGarbageCollection();
                break;
            // Position 15 opens MagazineEffectFragment16 as mag_16.
            case 15:
                pipEffectActivity.transaction = pipEffectActivity.getFragmentManager().beginTransaction();
                pipEffectActivity.transaction.replace(R.id.fl_FragmentContainer, new MagazineEffectFragment16(), "mag_16");
                pipEffectActivity.transaction.addToBackStack(null);
                pipEffectActivity.transaction.commit();
                PipEffectActivity.currentMagazineTag = "mag_16";
                pipEffectActivity.forceGarbageCollection();
                break;
            // Position 16 opens MagazineEffectFragment17 as mag_17.
            case 16:
                pipEffectActivity.transaction = pipEffectActivity.getFragmentManager().beginTransaction();
                pipEffectActivity.transaction.replace(R.id.fl_FragmentContainer, new MagazineEffectFragment17(), "mag_17");
                pipEffectActivity.transaction.addToBackStack(null);
                pipEffectActivity.transaction.commit();
                PipEffectActivity.currentMagazineTag = "mag_17";
                pipEffectActivity.forceGarbageCollection();
                break;
            // Position 17 opens Magazine18Fragment as mag_18.
            case 17:
                pipEffectActivity.transaction = pipEffectActivity.getFragmentManager().beginTransaction();
                pipEffectActivity.transaction.replace(R.id.fl_FragmentContainer, new Magazine18Fragment(), "mag_18");
                pipEffectActivity.transaction.addToBackStack(null);
                pipEffectActivity.transaction.commit();
                PipEffectActivity.currentMagazineTag = "mag_18";
                pipEffectActivity.forceGarbageCollection();
                break;
            // Position 18 opens Magazine19Fragment as mag_19.
            case 18:
                pipEffectActivity.transaction = pipEffectActivity.getFragmentManager().beginTransaction();
                pipEffectActivity.transaction.replace(R.id.fl_FragmentContainer, new Magazine19Fragment(), "mag_19");
                pipEffectActivity.transaction.addToBackStack(null);
                pipEffectActivity.transaction.commit();
                PipEffectActivity.currentMagazineTag = "mag_19";
                pipEffectActivity.forceGarbageCollection();
                break;
            // Position 19 opens MagazineFragment20 as mag_20, the first of the MagazineFragment
            // classes with a trailing number.
            case 19:
                pipEffectActivity.transaction = pipEffectActivity.getFragmentManager().beginTransaction();
                pipEffectActivity.transaction.replace(R.id.fl_FragmentContainer, new MagazineFragment20(), "mag_20");
                pipEffectActivity.transaction.addToBackStack(null);
                pipEffectActivity.transaction.commit();
                PipEffectActivity.currentMagazineTag = "mag_20";
                pipEffectActivity.forceGarbageCollection();
                break;
            // Position 20 opens MagazineFragment21 as mag_21.
            case 20:
                pipEffectActivity.transaction = pipEffectActivity.getFragmentManager().beginTransaction();
                pipEffectActivity.transaction.replace(R.id.fl_FragmentContainer, new MagazineFragment21(), "mag_21");
                pipEffectActivity.transaction.addToBackStack(null);
                pipEffectActivity.transaction.commit();
                PipEffectActivity.currentMagazineTag = "mag_21";
                pipEffectActivity.forceGarbageCollection();
                break;
            // Position 21 opens MagazineFragment22 as mag_22.
            case 21:
                pipEffectActivity.transaction = pipEffectActivity.getFragmentManager().beginTransaction();
                pipEffectActivity.transaction.replace(R.id.fl_FragmentContainer, new MagazineFragment22(), "mag_22");
                pipEffectActivity.transaction.addToBackStack(null);
                pipEffectActivity.transaction.commit();
                PipEffectActivity.currentMagazineTag = "mag_22";
                pipEffectActivity.forceGarbageCollection();
                break;
            // Position 22 opens MagazineFragment23 as mag_23.
            case 22:
                pipEffectActivity.transaction = pipEffectActivity.getFragmentManager().beginTransaction();
                pipEffectActivity.transaction.replace(R.id.fl_FragmentContainer, new MagazineFragment23(), "mag_23");
                pipEffectActivity.transaction.addToBackStack(null);
                pipEffectActivity.transaction.commit();
                PipEffectActivity.currentMagazineTag = "mag_23";
                pipEffectActivity.forceGarbageCollection();
                break;
            // Position 23 opens MagazineFragment24 as mag_24.
            case 23:
                pipEffectActivity.transaction = pipEffectActivity.getFragmentManager().beginTransaction();
                pipEffectActivity.transaction.replace(R.id.fl_FragmentContainer, new MagazineFragment24(), "mag_24");
                pipEffectActivity.transaction.addToBackStack(null);
                pipEffectActivity.transaction.commit();
                PipEffectActivity.currentMagazineTag = "mag_24";
                pipEffectActivity.forceGarbageCollection();
                break;
            // Position 24 is the last handled row, with tag mag_25. A 26th row needs a new case
            // and a fragment class, otherwise its taps change only pendingMode and the ad counter.
            case 24:
                pipEffectActivity.transaction = pipEffectActivity.getFragmentManager().beginTransaction();
                pipEffectActivity.transaction.replace(R.id.fl_FragmentContainer, new MagazineFragment25(), "mag_25");
                pipEffectActivity.transaction.addToBackStack(null);
                pipEffectActivity.transaction.commit();
                PipEffectActivity.currentMagazineTag = "mag_25";
                pipEffectActivity.forceGarbageCollection();
                break;

        }
    }
}
