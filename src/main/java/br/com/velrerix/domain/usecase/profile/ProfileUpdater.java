/*
 * Writes pending profile state into the user cached by UserSession. The caller first sets the
 * public pendency and flow fields, then calls syncProfile, which applies both. Each helper fetches
 * the user from the session, saves it after changing it and reads it back. The helpers can also be
 * called alone, and each works on whatever the previous saveUser left in the session.
 */
package br.com.velrerix.domain.usecase.profile;

import br.com.velrerix.data.network.model.member_profile.ProfilePendencyResponse;
import br.com.velrerix.domain.model.member_profile.ProfilePendency;
import br.com.velrerix.domain.model.profile.ProfileFlow;
import br.com.velrerix.models.BasicUserPerson;

import app.util.UserSession;

public final class ProfileUpdater {
    // Copies the refused fields and the profile progress onto the cached user, then returns it.
    public final BasicUserPerson syncProfile() {
        // Only flow gates the update. A null pendency still runs applyRefusedFields, which then
        // sets the refused fields to null.
        if (flow != null) {
            applyRefusedFields(pendency);
            applyProgress(flow);
        }
        return UserSession.getInstance().getBasicUserPerson();
    }

    public final BasicUserPerson applyRefusedFields(ProfilePendency pendency) {
        BasicUserPerson appUser = UserSession.getInstance().getBasicUserPerson();
        ProfilePendencyResponse currentPendencies = appUser != null ? appUser.getPendencies() : null;
        // A user without a pendencies object is left unsaved, and the cached user is returned
        // unchanged.
        if (currentPendencies != null) {
            currentPendencies.setRefused_fields(pendency != null ? pendency.getRefused_fields() : null);
            UserSession.getInstance().saveUser(appUser);
        }
        return UserSession.getInstance().getBasicUserPerson();
    }

    public final BasicUserPerson applyProgress(ProfileFlow flow) {
        BasicUserPerson appUser = UserSession.getInstance().getBasicUserPerson();
        if (appUser != null) {
            // A null flow clears the stored progress instead of keeping the old value.
            appUser.progress = flow != null ? Float.valueOf(flow.getTotalProgress()) : null;
            UserSession.getInstance().saveUser(appUser);
        }
        return UserSession.getInstance().getBasicUserPerson();
    }

    public ProfilePendency pendency;
    public ProfileFlow flow;
}
