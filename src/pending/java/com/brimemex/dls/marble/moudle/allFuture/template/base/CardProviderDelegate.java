/*
 * Links card type names to the view types of registered item providers, so a card's view type can
 * be looked up by name.
 */
package com.brimemex.dls.marble.moudle.allFuture.template.base;

import g.a.a.a.a.b.a.d.a.a.j.c;
import g.f.a.a.a;

import java.util.HashMap;
import java.util.Map;

public class CardProviderDelegate extends c {

    public Map<String, Integer> cardMap = new HashMap<>();

    /**
     * Throws IllegalArgumentException for a card type never passed to registerProvider.
     */
    public int getCardViewType(String cardType) {
        if (!cardMap.containsKey(cardType)) {
            throw new IllegalArgumentException(a.w("cardType ", cardType, " not registered"));
        }
        return cardMap.get(cardType);
    }


    public void registerProvider(String cardType, g.a.a.a.a.b.a.d.a.a.i.a provider) {
        if (provider == null) {
            throw new g.a.a.a.a.b.a.d.a.a.j.a("ItemProvider can not be null");
        }
        int viewType = provider.viewType();
        // The first provider for a view type is kept. A later one with the same view type only
        // adds its card type name, so several names can share one provider.
        if (mItemProviders.get(viewType) == null) {
            mItemProviders.put(viewType, provider);
        }
        cardMap.put(cardType, provider.viewType());
    }
}
