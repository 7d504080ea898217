/*
 * Holds the views of one native ad row, each looked up by id once when the holder is created, so
 * binding code can fill them without searching the layout again. AdLoadListener writes the ad's
 * title, body, call to action, social context, icon and media into these fields, makes the
 * container visible and registers it for ad interaction. The fields are protected so code in this
 * package can reach them.
 */
package de.telneto.lovestruckinnewyork.fragments.story.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.MediaView;

import de.telneto.lovestruckinnewyork.R;

/**
 * ViewHolder for facebook native ad element.
 */
public class AdViewHolder extends RecyclerView.ViewHolder {
    protected LinearLayout container;
    protected ImageView icon;
    protected TextView title;
    protected TextView body;
    protected MediaView media;
    protected Button callToAction;
    protected TextView socialContext;

    public AdViewHolder(View itemView) {
        super(itemView);

        container = (LinearLayout) itemView.findViewById(R.id.story_ad_container);
        icon = (ImageView) itemView.findViewById(R.id.story_ad_icon);
        title = (TextView) itemView.findViewById(R.id.story_ad_title);
        body = (TextView) itemView.findViewById(R.id.story_ad_body);
        media = (MediaView) itemView.findViewById(R.id.story_ad_media);
        socialContext = (TextView) itemView.findViewById(R.id.story_ad_social_context);
        callToAction = (Button) itemView.findViewById(R.id.story_ad_call_to_action);
    }
}
