package app.contentcapture;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import androidx.core.view.ViewStructureCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.autofill.AutofillIdCompat;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.List;
import java.util.Objects;

/**
 * Helper for accessing features in {@link android.view.contentcapture.ContentCaptureSession}.
 */
public class ContentCaptureCompat {

    /**
     * Below API 34 these keys are put as boolean extras on the marker structures that come before
     * and after a batch of notifications.
     */
    public static final String KEY_APPEARED = "TREAT_AS_VIEW_TREE_APPEARED";
    public static final String KEY_APPEARING = "TREAT_AS_VIEW_TREE_APPEARING";
    // SDK_INT >= 29
    public final Object session;
    public final View view;

    /**
     * Creates a {@code ContentCaptureCompat} for the given {@code view} and {@code session}.
     */
    @RequiresApi(29)
    public ContentCaptureCompat(@NonNull ContentCaptureSession session, @NonNull final View view) {
        // The session is held as an Object. It is only cast back after a check for SDK_INT >= 29,
        // or in members marked @RequiresApi(29).
        this.session = session;
        this.view = view;
    }

    @RequiresApi(29)
    @NonNull
    public static ContentCaptureCompat create(@NonNull ContentCaptureSession session,
                                              @NonNull final View view) {
        return new ContentCaptureCompat(session, view);
    }

    /**
     * Creates an {@link AutofillId} for a virtual view.
     *
     * @param virtualId virtual id relative to this view used to identify a child in a virtual
     *                  structure.
     * @return an {@code AutofillId} for the child, or {@code null} below API 29.
     */
    @Nullable
    public AutofillId getAutofillId(long virtualId) {
        // Below API 29 this always returns null, so callers must handle a missing id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AutofillIdCompat hostId = ViewCompat.getAutofillId(view);
            // Throws NullPointerException if ViewCompat.getAutofillId(view) returns null, rather than passing null
            // to the session.
            Objects.requireNonNull(hostId);
            return ContentCaptureApi29.newAutofillId((ContentCaptureSession) session,
                    hostId.toAutofillId(), virtualId);
        } else {
            return null;
        }
    }

    /**
     * Creates a {@link ViewStructureCompat} for a virtual view.
     *
     * @param id autofill id of the virtual view.
     * @return a {@link ViewStructureCompat}, or {@code null} below API 29.
     */
    @Nullable
    public ViewStructureCompat newVirtualViewStructureCompat(@NonNull AutofillId id,
                                                             long virtualId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ViewStructureCompat.toViewStructureCompat(ContentCaptureApi29.newVirtualViewStructure(
                    (ContentCaptureSession) session, id,
                    virtualId));
        } else {
            return null;
        }
    }

    @RequiresApi(29)
    public static class ContentCaptureApi29 {

        @DoNotInline
        public static AutofillId newAutofillId(ContentCaptureSession session, AutofillId hostId,
                                               long virtualId) {
            return session.newAutofillId(hostId, virtualId);
        }

        @DoNotInline
        public static ViewStructure newViewStructure(ContentCaptureSession session,
                                                     View view) {
            return session.newViewStructure(view);
        }

        @DoNotInline
        public static ViewStructure newVirtualViewStructure(ContentCaptureSession session,
                                                            AutofillId parentId, long virtualId) {
            return session.newVirtualViewStructure(parentId, virtualId);
        }

        @DoNotInline
        public static void notifyViewAppeared(ContentCaptureSession session,
                                              ViewStructure structure) {
            session.notifyViewAppeared(structure);
        }

        @DoNotInline
        public static void notifyTextChanged(ContentCaptureSession session, AutofillId id,
                                             CharSequence text) {
            session.notifyViewTextChanged(id, text);
        }

        @DoNotInline
        public static void notifyDisappeared(ContentCaptureSession session, AutofillId id,
                                             long[] virtualIds) {
            session.notifyViewsDisappeared(id, virtualIds);
        }
    }

    @RequiresApi(34)
    public static class ContentCaptureApi34 {

        @DoNotInline
        public static void notifyViewsAppeared(ContentCaptureSession session,
                                               List<ViewStructure> appearedViews) {
            session.notifyViewsAppeared(appearedViews);
        }
    }

    @RequiresApi(23)
    public static class ViewStructureApi23 {

        @DoNotInline
        public static Bundle getExtras(ViewStructure structure) {
            return structure.getExtras();
        }
    }

    /**
     * Notifies the Android system that the value of a child (virtual) view has been changed.
     *
     * @param autofillId id of the node whose text changed.
     */
    public void notifyViewTextChanged(@NonNull AutofillId autofillId,
                                      @Nullable CharSequence text) {
        // Below API 29 the change is dropped without notice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentCaptureApi29.notifyTextChanged((ContentCaptureSession) session, autofillId,
                    text);
        }
    }

    /**
     * On API 34 and up this is a single batch call. On 29 to 33 it sends a begin marker, then each
     * view in list order, then an end marker. Below 29 nothing is sent. An empty list on 29 to 33
     * still sends both markers.
     */
    public void notifyViewTreeAppearing(@NonNull List<ViewStructure> appearedViews) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ContentCaptureApi34.notifyViewsAppeared((ContentCaptureSession) session,
                    appearedViews);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Below API 34, the appeared views are reported one by one between two marker structures
            ViewStructure dummyParentBegin =
                    ContentCaptureApi29.newViewStructure((ContentCaptureSession) session,
                            view);
            // The flag must be in the extras before notifyViewAppeared, because the notified
            // structure is what carries it.
            ViewStructureApi23.getExtras(dummyParentBegin).putBoolean(KEY_APPEARING, true);
            ContentCaptureApi29.notifyViewAppeared((ContentCaptureSession) session,
                    dummyParentBegin);
            for (int i = 0; i < appearedViews.size(); i++) {
                ContentCaptureApi29.notifyViewAppeared((ContentCaptureSession) session,
                        appearedViews.get(i));
            }
            ViewStructure dummyParentEnd =
                    ContentCaptureApi29.newViewStructure((ContentCaptureSession) session,
                            view);
            ViewStructureApi23.getExtras(dummyParentEnd).putBoolean(KEY_APPEARED, true);
            ContentCaptureApi29.notifyViewAppeared((ContentCaptureSession) session, dummyParentEnd);
        }
    }

    /**
     * Notifies the Android system that a list of child (virtual) views has been removed from the
     * screen.
     *
     * @param virtualIds ids of the nodes that have disappeared.
     */
    public void notifyViewsDisappeared(@NonNull long[] virtualIds) {
        // On API 34 and up the ids are reported directly against the host view's id. On 29 to 33
        // the same call sits between the same two markers used by notifyViewTreeAppearing. Below
        // 29 nothing is sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ContentCaptureSession captureSession = (ContentCaptureSession) session;
            AutofillIdCompat hostId = ViewCompat.getAutofillId(view);
            Objects.requireNonNull(hostId);
            ContentCaptureApi29.notifyDisappeared(captureSession, hostId.toAutofillId(), virtualIds);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Below API 34, the disappearance is reported between two marker structures
            ViewStructure dummyParentBegin =
                    ContentCaptureApi29.newViewStructure((ContentCaptureSession) session,
                            view);
            ViewStructureApi23.getExtras(dummyParentBegin).putBoolean(KEY_APPEARING, true);
            ContentCaptureApi29.notifyViewAppeared((ContentCaptureSession) session,
                    dummyParentBegin);
            ContentCaptureSession captureSession = (ContentCaptureSession) session;
            AutofillIdCompat hostId = ViewCompat.getAutofillId(view);
            Objects.requireNonNull(hostId);
            ContentCaptureApi29.notifyDisappeared(captureSession, hostId.toAutofillId(), virtualIds);
            ViewStructure dummyParentEnd =
                    ContentCaptureApi29.newViewStructure((ContentCaptureSession) session,
                            view);
            ViewStructureApi23.getExtras(dummyParentEnd).putBoolean(KEY_APPEARED, true);
            ContentCaptureApi29.notifyViewAppeared((ContentCaptureSession) session, dummyParentEnd);
        }
    }

    /**
     * Gets the underlying {@link ContentCaptureSession} held by this instance.
     */
    @NonNull
    @RequiresApi(29)
    public ContentCaptureSession getContentCaptureSession() {
        // The cast always holds, because the constructor only accepts a ContentCaptureSession.
        return (ContentCaptureSession) session;
    }
}
