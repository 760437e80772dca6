/*
 * Keeps one static MemberEntity as the logged-in member, mirrored as JSON in the preferences.
 * getCurrentMember loads it lazily, while saveSession and logout write both copies. The account
 * calls look the member up by e-mail through RemoteService, or send it as JSON through SoapClient,
 * and return booleans. A successful update also refreshes the session when it changed the
 * logged-in member.
 */
package com.cylezo.android.htptest.dao;

import android.app.Activity;
import android.content.Context;

import com.cylezo.android.htptest.entity.MemberEntity;
import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.BHelper.ApplicationH;
import com.cylezo.android.htptest.utility.GsonFactory;
import com.cylezo.android.htptest.utility.SoapClient;
import com.cylezo.android.htptest.utility.SoapMethod;

/**
 * The logged-in member, kept on the device as JSON in the preferences so a session outlives the
 * app, and the member's account operations on the server.
 */
public class MemberSession
{
    /**
     * Preference key of the stored member; "" when nobody is logged in.
     */
    private static final String MEMBER_KEY = "MEMBER_SESSION";
    
    /**
     * Null until it is loaded or after logout; every access goes through the class lock.
     */
    private static MemberEntity member;
    
    /**
     * The logged-in member, or null. The first call after start-up restores the member stored by
     * the last login.
     */
    public static synchronized MemberEntity getCurrentMember()
    {
        if (member == null)
        {
            // While nobody is logged in, this re-reads the preferences on every call, since member
            // stays null.
            String json = BHelper.accessPreference(ApplicationH.getContext(), true, MEMBER_KEY, "");
            
            // logout stores this same empty value, so after a logout this check leaves member
            // null.
            if (!json.equals(""))
            {
                member = GsonFactory.createGson().fromJson(json, new MemberEntityTypeToken().getType());
            }
        }
        
        return member;
    }
    
    /**
     * Makes the member the logged-in one and stores it on the device.
     */
    public static synchronized void saveSession(final Activity activity, final MemberEntity entity)
    {
        member = entity;
        // The activity serves only as the preferences context.
        store(activity, entity);
    }
    
    /**
     * Forgets the logged-in member, on the device too.
     */
    public static synchronized void logout(final Activity activity)
    {
        member = null;
        BHelper.accessPreference(activity, false, MEMBER_KEY, "");
    }
    
    /**
     * True when the server has a member with this e-mail.
     */
    public static boolean emailExists(final String email)
    {
        // getF_Email is called on the result directly, so findMemberByEmail must not return null;
        // an entity with a null e-mail means no match.
        return RemoteService.findMemberByEmail(email).getF_Email() != null;
    }
    
    /**
     * True when the server has a member with this e-mail and password.
     */
    public static boolean checkCredentials(final String email, final String password)
    {
        MemberEntity found = RemoteService.findMemberByEmail(email);
        // password must not be null, and a stored null password never matches.
        return found.getF_Email() != null && password.equals(found.getF_Password());
    }
    
    /**
     * Registers a new member on the server. True when the server stored it.
     */
    public static boolean saveMember(final MemberEntity entity)
    {
        String json = GsonFactory.createGson().toJson(entity, new MemberEntityTypeToken().getType());
        // Only a reply that parses to a number above zero counts as stored.
        return BHelper.parseIntSafe(SoapClient.callSoap(SoapMethod.Member_Insert, json)) > 0;
    }
    
    /**
     * Moves the member with currentEmail to newEmail. True when the server stored it.
     */
    public static boolean changeEmail(final String currentEmail, final String newEmail)
    {
        MemberEntity found = RemoteService.findMemberByEmail(currentEmail);
        
        if (found.getF_Email() == null)
        {
            return false;
        }
        
        // Only the e-mail changes; the rest of the entity is sent back as the server gave it.
        found.setF_Email(newEmail);
        return update(found);
    }
    
    /**
     * Gives the member with this e-mail newPassword, once currentPassword, as the member typed it,
     * matches the stored one. True when the server stored it.
     */
    public static boolean changePassword(final String email, final String currentPassword, final String newPassword)
    {
        MemberEntity found = RemoteService.findMemberByEmail(email);
        
        if (found.getF_Email() == null || !currentPassword.equals(found.getF_Password()))
        {
            return false;
        }
        
        found.setF_Password(newPassword);
        return update(found);
    }
    
    /**
     * Sends the whole member to the server; on success it replaces the stored session when it is
     * the logged-in member.
     */
    private static boolean update(final MemberEntity entity)
    {
        String json = GsonFactory.createGson().toJson(entity, new MemberEntityTypeToken().getType());
        // The SOAP call runs before the lock is taken, so other session calls are not held up
        // while it waits.
        boolean updated = BHelper.parseIntSafe(SoapClient.callSoap(SoapMethod.Member_Update, json)) > 0;
        
        synchronized (MemberSession.class)
        {
            // The class lock is the same one the synchronized static methods use, so this check
            // and the replacement act as one step against saveSession and logout.
            if (updated && getCurrentMember() != null && getCurrentMember().getF_Idx() == entity.getF_Idx())
            {
                member = entity;
                store(ApplicationH.getContext(), entity);
            }
        }
        
        return updated;
    }
    
    private static void store(final Context context, final MemberEntity entity)
    {
        // Uses the same TypeToken as getCurrentMember's fromJson, so what is stored reads back as
        // a MemberEntity.
        String json = GsonFactory.createGson().toJson(entity, new MemberEntityTypeToken().getType());
        BHelper.accessPreference(context, false, MEMBER_KEY, json);
    }
}
