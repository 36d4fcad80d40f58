/*
 * Holds the parameters of one ad request as an immutable Android Parcelable and writes them into a
 * Parcel. The constructor takes every value positionally and stores it in a public final field,
 * normalizing only the lists E and H. writeToParcel then emits each field under its own numeric id
 * inside one enclosing header. Primitives get fixed-size headers followed by raw values; strings,
 * bundles, lists and nested parcelables go through ParcelWriter helpers, and the c0 integer list
 * is written by hand. Reading back goes through the shared CREATOR.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fields and constructor parameters share names, but declaration order, parameter order and
 * wire-id order differ (for example P sits after K in the parameter list yet is written at id 40
 * after O), so match values by name, not position, when adding or moving one.
 */
public final class AdRequestInfoParcel extends SafeParcelable {
    public static final Parcelable.Creator<AdRequestInfoParcel> CREATOR = new ParcelCreator(14);
    public final int a;
    public final Bundle b;
    public final AdRequestParcel d;
    public final AdSizeParcel f;
    public final String h;
    public final ApplicationInfo n;
    public final PackageInfo o;
    public final String p;
    public final String q;
    public final String r;
    public final VersionInfoParcel s;
    public final Bundle t;
    public final int u;
    public final List v;
    public final List H;
    public final Bundle w;
    public final boolean x;
    public final int y;
    public final int z;
    public final float A;
    public final String B;
    public final long C;
    public final String D;
    public final List E;
    public final String F;
    public final NativeAdOptionsParcel G;
    public final long I;
    public final String J;
    public final float K;
    public final boolean P;
    public final int L;
    public final int M;
    public final boolean N;
    public final String O;
    public final String Q;
    public final boolean R;
    public final int S;
    public final Bundle T;
    public final String U;
    public final RequestOptionsParcel V;
    public final boolean W;
    public final Bundle X;
    public final String Y;
    public final String Z;
    public final String a0;
    public final boolean b0;
    public final List c0;
    public final String d0;
    public final List e0;
    public final int f0;
    public final boolean g0;
    public final boolean h0;
    public final boolean i0;
    public final ArrayList j0;
    public final String k0;
    public final RequestExtrasParcel l0;
    public final String m0;
    public final Bundle n0;

    /**
     * No validation is done here: v, c0, e0 and j0 keep whatever list reference is passed,
     * including null, while E and H are normalized below.
     */
    public AdRequestInfoParcel(int a, Bundle b, AdRequestParcel d, AdSizeParcel f, String h, ApplicationInfo n, PackageInfo o, String p, String q, String r,
            VersionInfoParcel s, Bundle t, int u, ArrayList v, Bundle w, boolean x, int y, int z, float A, String B, long C,
            String D, ArrayList E, String F, NativeAdOptionsParcel G, ArrayList H, long I, String J, float K, boolean P,
            int L, int M, boolean N, String O, String Q, boolean R, int S, Bundle T, String U, RequestOptionsParcel V,
            boolean W, Bundle X, String Y, String Z, String a0, boolean b0, ArrayList c0, String d0,
            ArrayList e0, int f0, boolean g0, boolean h0, boolean i0, ArrayList j0, String k0, RequestExtrasParcel l0, String m0,
            Bundle n0) {
        this.a = a;
        this.b = b;
        this.d = d;
        this.f = f;
        this.h = h;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        // H is never null afterwards: a null argument becomes the shared empty list, and a
        // non-null one is wrapped in an unmodifiable view, so the field rejects changes but still
        // reflects later changes made through the caller's original list.
        this.H = H == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(H);
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(E);
        this.F = F;
        this.G = G;
        this.I = I;
        this.J = J;
        this.K = K;
        this.P = P;
        this.L = L;
        this.M = M;
        this.N = N;
        this.O = O;
        this.Q = Q;
        this.R = R;
        this.S = S;
        this.T = T;
        this.U = U;
        this.V = V;
        this.W = W;
        this.X = X;
        this.Y = Y;
        this.Z = Z;
        this.a0 = a0;
        this.b0 = b0;
        this.c0 = c0;
        this.d0 = d0;
        this.e0 = e0;
        this.f0 = f0;
        this.g0 = g0;
        this.h0 = h0;
        this.i0 = i0;
        this.j0 = j0;
        this.k0 = k0;
        this.l0 = l0;
        this.m0 = m0;
        this.n0 = n0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Opens the enclosing header; its returned start position is handed to finishHeader at the
        // very end, so every field write must stay between these two calls.
        int start = ParcelWriter.beginHeader(parcel, 20293);
        // For primitives, writeHeader takes the id and the payload size in bytes, 4 for int, float
        // and boolean, 8 for long, and the matching raw value must be written immediately after
        // it.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.a);
        ParcelWriter.writeBundle(parcel, 2, this.b);
        ParcelWriter.writeParcelable(parcel, 3, this.d, flags);
        ParcelWriter.writeParcelable(parcel, 4, this.f, flags);
        ParcelWriter.writeString(parcel, 5, this.h);
        ParcelWriter.writeParcelable(parcel, 6, this.n, flags);
        ParcelWriter.writeParcelable(parcel, 7, this.o, flags);
        ParcelWriter.writeString(parcel, 8, this.p);
        ParcelWriter.writeString(parcel, 9, this.q);
        ParcelWriter.writeString(parcel, 10, this.r);
        ParcelWriter.writeParcelable(parcel, 11, this.s, flags);
        ParcelWriter.writeBundle(parcel, 12, this.t);
        ParcelWriter.writeHeader(parcel, 13, 4);
        parcel.writeInt(this.u);
        ParcelWriter.writeList(parcel, 14, this.v);
        ParcelWriter.writeBundle(parcel, 15, this.w);
        ParcelWriter.writeHeader(parcel, 16, 4);
        // Booleans travel as an int, 1 for true and 0 for false, under a 4-byte header.
        parcel.writeInt(this.x ? 1 : 0);
        // Ids are not contiguous: 17, 22 to 24, 32, 38 and 62 are never written, and fields are
        // told apart by id rather than by position, so changing an id changes the wire format.
        ParcelWriter.writeHeader(parcel, 18, 4);
        parcel.writeInt(this.y);
        ParcelWriter.writeHeader(parcel, 19, 4);
        parcel.writeInt(this.z);
        ParcelWriter.writeHeader(parcel, 20, 4);
        parcel.writeFloat(this.A);
        ParcelWriter.writeString(parcel, 21, this.B);
        // C is a long, hence the 8-byte header.
        ParcelWriter.writeHeader(parcel, 25, 8);
        parcel.writeLong(this.C);
        ParcelWriter.writeString(parcel, 26, this.D);
        ParcelWriter.writeList(parcel, 27, this.E);
        ParcelWriter.writeString(parcel, 28, this.F);
        ParcelWriter.writeParcelable(parcel, 29, this.G, flags);
        ParcelWriter.writeList(parcel, 30, this.H);
        ParcelWriter.writeHeader(parcel, 31, 8);
        parcel.writeLong(this.I);
        ParcelWriter.writeString(parcel, 33, this.J);
        ParcelWriter.writeHeader(parcel, 34, 4);
        parcel.writeFloat(this.K);
        ParcelWriter.writeHeader(parcel, 35, 4);
        parcel.writeInt(this.L);
        ParcelWriter.writeHeader(parcel, 36, 4);
        parcel.writeInt(this.M);
        ParcelWriter.writeHeader(parcel, 37, 4);
        parcel.writeInt(this.N ? 1 : 0);
        ParcelWriter.writeString(parcel, 39, this.O);
        ParcelWriter.writeHeader(parcel, 40, 4);
        // P is written at id 40 here, between O and Q, not next to K where it is declared.
        parcel.writeInt(this.P ? 1 : 0);
        ParcelWriter.writeString(parcel, 41, this.Q);
        ParcelWriter.writeHeader(parcel, 42, 4);
        parcel.writeInt(this.R ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 43, 4);
        parcel.writeInt(this.S);
        ParcelWriter.writeBundle(parcel, 44, this.T);
        ParcelWriter.writeString(parcel, 45, this.U);
        ParcelWriter.writeParcelable(parcel, 46, this.V, flags);
        ParcelWriter.writeHeader(parcel, 47, 4);
        parcel.writeInt(this.W ? 1 : 0);
        ParcelWriter.writeBundle(parcel, 48, this.X);
        ParcelWriter.writeString(parcel, 49, this.Y);
        ParcelWriter.writeString(parcel, 50, this.Z);
        ParcelWriter.writeString(parcel, 51, this.a0);
        ParcelWriter.writeHeader(parcel, 52, 4);
        parcel.writeInt(this.b0 ? 1 : 0);
        // c0 has no helper call: when it is null nothing at all is written for id 53; otherwise a
        // sized header holds the count followed by each value, so [7, 9] becomes 2, 7, 9. Each
        // element is cast to Integer, so a non-Integer element throws ClassCastException and a
        // null element throws NullPointerException on unboxing.
        List c0 = this.c0;
        if (c0 != null) {
            int listStart = ParcelWriter.beginHeader(parcel, 53);
            int size = c0.size();
            parcel.writeInt(size);
            for (int i = 0; i < size; i++) {
                parcel.writeInt((Integer) c0.get(i));
            }
            ParcelWriter.finishHeader(parcel, listStart);
        }
        ParcelWriter.writeString(parcel, 54, this.d0);
        ParcelWriter.writeList(parcel, 55, this.e0);
        ParcelWriter.writeHeader(parcel, 56, 4);
        parcel.writeInt(this.f0);
        ParcelWriter.writeHeader(parcel, 57, 4);
        parcel.writeInt(this.g0 ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 58, 4);
        parcel.writeInt(this.h0 ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 59, 4);
        parcel.writeInt(this.i0 ? 1 : 0);
        ParcelWriter.writeList(parcel, 60, this.j0);
        ParcelWriter.writeString(parcel, 61, this.k0);
        ParcelWriter.writeParcelable(parcel, 63, this.l0, flags);
        ParcelWriter.writeString(parcel, 64, this.m0);
        ParcelWriter.writeBundle(parcel, 65, this.n0);
        // Closes the enclosing header opened at the start, using the saved start position.
        ParcelWriter.finishHeader(parcel, start);
    }
}
