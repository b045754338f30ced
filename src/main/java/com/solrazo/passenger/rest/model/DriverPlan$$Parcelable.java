/*
 * Wraps a DriverPlan as an Android Parcelable and writes or reads its plannedSteps list through
 * DriverStep$$Parcelable. writeToParcel and CREATOR each start a fresh IdentityCollection. The
 * static write and read methods pass that one collection down through the step and place writers,
 * so an object met twice is written once and afterwards only by its key. read must take values in
 * exactly the order write produced them: the identity key, then the list size or -1, then each
 * step record.
 */
package com.solrazo.passenger.rest.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DriverPlan$$Parcelable
    implements Parcelable, ParcelWrapper<DriverPlan>
{

    private DriverPlan plan;
    /**
     * Android rebuilds a Parcelable through its public static CREATOR field, which is looked up by
     * that name.
     */
    public static final DriverPlan$$Parcelable.DriverPlanCreator CREATOR = new DriverPlan$$Parcelable.DriverPlanCreator();

    public DriverPlan$$Parcelable(DriverPlan plan)
    {
        this.plan = plan;
        return;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public DriverPlan getParcel()
    {
        return plan;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(plan, parcel, flags, new IdentityCollection());
    }

    public static void write(DriverPlan plan, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // an already written instance is referenced by its identity only
        int identity = identityMap.getKey(plan);
        // A key other than -1 means this plan was already written during this pass, so only its
        // key is emitted and read resolves it from the map.
        if (identity != -1)
        {
            parcel.writeInt(identity);
            return;
        } else
        {
            // put registers the plan and returns its key; the key goes first so read can register
            // the new instance under the same key before its fields arrive.
            parcel.writeInt(identityMap.put(plan));
            // -1 marks a null list, while an empty list writes 0, so read can tell the two apart;
            // a plan with two steps writes key, 2, then two step records.
            if (plan.plannedSteps == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(plan.plannedSteps.size());
                // Each step shares identityMap, so a step object listed twice is fully written
                // only the first time.
                for (Iterator iterator = plan.plannedSteps.iterator(); iterator.hasNext(); DriverStep$$Parcelable.write((DriverStep)iterator.next(), parcel, flags, identityMap));
            }
            return;
        }
    }

    public static DriverPlan read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        DriverPlan plan;
        int reservation;
        int size;
        ArrayList<DriverStep> steps;
        if (identityMap.containsKey(identity))
        {
            // A key that is reserved but not yet filled cannot be resolved; because read fills
            // each reservation right after reserving it, a reference back to a plan still being
            // read finds the partly built instance.
            if (identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            plan = (DriverPlan)identityMap.get(identity);
        } else
        {
            // The plan is reserved and stored before its steps are read, so nested reads that
            // refer back to it get this same object.
            reservation = identityMap.reserve();
            plan = new DriverPlan();
            identityMap.put(reservation, plan);
            // Any negative size restores a null list, matching the -1 written for null.
            if ((size = parcel.readInt()) < 0)
            {
                steps = null;
            } else
            {
                ArrayList<DriverStep> list = new ArrayList<DriverStep>(size);
                for (int i = 0; i < size; i++)
                    list.add(i, DriverStep$$Parcelable.read(parcel, identityMap));

                steps = list;
            }
            plan.plannedSteps = steps;
        }
        return plan;
    }

    public static final class DriverPlanCreator
        implements android.os.Parcelable.Creator<DriverPlan$$Parcelable>
    {

        @Override
        public DriverPlan$$Parcelable createFromParcel(Parcel parcel)
        {
            // A fresh IdentityCollection per top-level read mirrors writeToParcel, so keys from
            // one parcel never leak into another.
            return new DriverPlan$$Parcelable(DriverPlan$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public DriverPlan$$Parcelable[] newArray(int size)
        {
            return new DriverPlan$$Parcelable[size];
        }

    }

}
