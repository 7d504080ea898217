/*
 * Picks the localized raw story resource and classifies a story element's text by the AppConfig
 * marker strings it contains. The language comes from LanguageUtils, and the minute check uses
 * NumberParser.
 */
package de.telneto.lovestruckinnewyork.helpers;

import android.content.Context;
import android.support.annotation.AnyRes;

import de.telneto.lovestruckinnewyork.R;
import de.telneto.lovestruckinnewyork.application.AppConfig;
import de.telneto.lovestruckinnewyork.model.storyelement.ElementContent;
import de.telneto.lovestruckinnewyork.model.storyelement.StoryElement;

public class StoryUtils {
    @AnyRes
    public static int getStoryRawRes(Context context) {
        final int storyRawRes;

        // Any language other than de or es, including en, lands on the English resource through
        // the shared default branch.
        switch (LanguageUtils.getSupportedLanguage(context))
        {
            case "en":
            default: storyRawRes = R.raw.storytext_en; break;
            case "de": storyRawRes = R.raw.storytext_de; break;
            case "es": storyRawRes = R.raw.storytext_es; break;
        }
        return storyRawRes;
    }

    public static boolean hasSpecialText(StoryElement storyElement) {
        boolean isHasSpecialText = false;
        final ElementContent content = storyElement.getContent();

        // An element without content, such as a placeholder built only from a state, counts as
        // having no special text. A present content is expected to hold non-null text.
        if (content != null) {
            final String text = content.getText();

            if(text.contains(AppConfig.minuteSuffix)
                    || text.contains(AppConfig.nameKey)
                    || text.contains(AppConfig.systemMessageLabel))
            {
                isHasSpecialText = true;
            }
        }
        return isHasSpecialText;
    }

    public static boolean isSpecialText(String text) {
        // Unlike hasSpecialText, a minute suffix only counts when the digits in the text read
        // non-zero. If the text has the suffix but no digits at all, parseDigits throws.
        return (text.contains(AppConfig.minuteSuffix) && NumberParser.parseDigits(text) != 0)
                || text.contains(AppConfig.nameKey)
                || text.contains(AppConfig.systemMessageLabel);
    }

    public static boolean hasMarkerText(StoryElement storyElement) {
        boolean isMarkerText = false;
        final ElementContent content = storyElement.getContent();

        if (content != null) {
            final String text = content.getText();

            // Only the system message label makes a marker. The minute suffix and name key do not.
            if( text.contains(AppConfig.systemMessageLabel)) {
                isMarkerText = true;
            }
        }
        return isMarkerText;
    }
}
