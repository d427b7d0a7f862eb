/*
 * Supplies fixed integer tables for resource lookups: named int constants whose values run from 0
 * to 73, and int arrays that are built once in the static initializer. The class follows the
 * Android generated resource-class layout. In that layout each array lists the attribute ids
 * passed in one call to obtainStyledAttributes, and each constant is a position inside one such
 * array, used to read the matching slot of the returned TypedArray. Nothing in this code ties a
 * given constant to a given array, so the caller that pairs them must keep the pairing right. No
 * method here reads or writes the values; the static fields themselves are the only state.
 */
package com.google.android.material;

/**
 * Declares only static fields and a static initializer, so there is no per-instance state. Being
 * final stops subclassing, but Java still supplies an implicit public no-argument constructor, and
 * an instance made with it would hold nothing of use.
 */
public final class R$styleable {
    /**
     * Each constant is a compile-time constant, being static final with a literal value, so javac
     * copies the number into every class that reads it. A changed value reaches those callers only
     * once they are recompiled too. Values repeat across names (A2, E1 and G2 are all 0) because
     * each position counts from the start of its own array, not across arrays.
     */
    public static final int A = 3;
    public static final int A0 = 16;
    public static final int A1 = 41;
    public static final int A2 = 0;
    public static final int A3 = 2;
    public static final int A4 = 3;
    public static final int A5 = 1;
    public static final int A6 = 6;
    /**
     * A7 through Z7, then a8 through d8, hold the highest values in the class, 42 to 73. Any array
     * read at d8 = 73 must hold at least 74 entries, or the read goes out of bounds.
     */
    public static final int A7 = 42;
    public static final int B = 4;
    public static final int B0 = 17;
    public static final int B2 = 1;
    public static final int B3 = 3;
    public static final int B4 = 4;
    public static final int B5 = 2;
    public static final int B6 = 7;
    public static final int B7 = 43;
    public static final int C = 5;
    public static final int C0 = 18;
    public static final int C3 = 4;
    public static final int C5 = 3;
    public static final int C6 = 8;
    public static final int C7 = 44;
    public static final int D = 6;
    public static final int D0 = 19;
    public static final int D3 = 5;
    public static final int D5 = 4;
    public static final int D6 = 9;
    public static final int D7 = 45;
    public static final int E = 7;
    public static final int E0 = 20;
    public static final int E1 = 0;
    public static final int E3 = 6;
    public static final int E5 = 5;
    public static final int E6 = 10;
    public static final int E7 = 46;
    public static final int F = 8;
    public static final int F0 = 21;
    public static final int F1 = 1;
    public static final int F3 = 7;
    public static final int F5 = 6;
    public static final int F6 = 12;
    public static final int F7 = 47;
    public static final int G = 9;
    public static final int G0 = 23;
    public static final int G2 = 0;
    public static final int G3 = 8;
    public static final int G5 = 7;
    public static final int G6 = 14;
    public static final int G7 = 48;
    public static final int H = 10;
    public static final int H1 = 0;
    public static final int H2 = 1;
    public static final int H3 = 9;
    public static final int H5 = 8;
    public static final int H7 = 49;
    public static final int I = 11;
    public static final int I1 = 1;
    public static final int I2 = 2;
    public static final int I5 = 9;
    public static final int I6 = 0;
    public static final int I7 = 50;
    public static final int J = 12;
    public static final int J1 = 2;
    public static final int J2 = 3;
    public static final int J3 = 0;
    public static final int J7 = 51;
    public static final int K = 13;
    public static final int K0 = 3;
    public static final int K2 = 4;
    public static final int K3 = 1;
    public static final int K6 = 0;
    public static final int K7 = 52;
    public static final int L = 14;
    public static final int L2 = 5;
    public static final int L3 = 2;
    public static final int L6 = 1;
    public static final int L7 = 53;
    public static final int M = 15;
    public static final int M2 = 6;
    public static final int M3 = 3;
    public static final int M6 = 2;
    public static final int M7 = 54;
    public static final int N = 16;
    public static final int N0 = 0;
    public static final int N3 = 4;
    public static final int N6 = 3;
    public static final int N7 = 55;
    public static final int O = 17;
    public static final int O0 = 1;
    public static final int O2 = 0;
    public static final int O3 = 5;
    public static final int O6 = 4;
    public static final int O7 = 56;
    public static final int P = 18;
    public static final int P0 = 3;
    public static final int P2 = 1;
    public static final int P3 = 6;
    public static final int P6 = 5;
    public static final int P7 = 57;
    public static final int Q = 19;
    public static final int Q0 = 4;
    public static final int Q2 = 2;
    public static final int Q3 = 7;
    public static final int Q6 = 6;
    public static final int Q7 = 58;
    public static final int R = 20;
    public static final int R0 = 5;
    public static final int R2 = 3;
    public static final int R3 = 11;
    public static final int R6 = 7;
    public static final int R7 = 59;
    public static final int S = 21;
    public static final int S0 = 6;
    public static final int S2 = 4;
    public static final int S3 = 12;
    public static final int S5 = 0;
    public static final int S6 = 8;
    public static final int S7 = 60;
    public static final int T = 22;
    public static final int T0 = 7;
    public static final int T2 = 5;
    public static final int T5 = 1;
    public static final int T6 = 9;
    public static final int T7 = 61;
    public static final int U = 23;
    public static final int U0 = 8;
    public static final int U2 = 6;
    public static final int U3 = 0;
    public static final int U5 = 2;
    public static final int U6 = 10;
    /**
     * Jumps from T7 = 61 to 64, and no constant in this class holds 62 or 63. Positions 62 and 63
     * of any array are therefore never addressed by name here.
     */
    public static final int U7 = 64;
    public static final int V = 24;
    public static final int V0 = 9;
    public static final int V2 = 7;
    public static final int V3 = 1;
    public static final int V4 = 0;
    public static final int V5 = 3;
    public static final int V6 = 11;
    public static final int V7 = 65;
    public static final int W = 25;
    public static final int W0 = 10;
    public static final int W2 = 8;
    public static final int W3 = 2;
    public static final int W5 = 4;
    public static final int W6 = 12;
    public static final int W7 = 66;
    public static final int X = 26;
    public static final int X0 = 11;
    public static final int X2 = 9;
    public static final int X3 = 3;
    public static final int X5 = 5;
    public static final int X6 = 13;
    public static final int X7 = 67;
    public static final int Y0 = 12;
    public static final int Y2 = 10;
    public static final int Y3 = 4;
    public static final int Y5 = 6;
    public static final int Y6 = 14;
    public static final int Y7 = 68;
    /**
     * Z = 1 sits after the Y names because declarations follow character order of the name, with a
     * bare letter before its digit forms. Neighbouring lines say nothing about neighbouring
     * positions.
     */
    public static final int Z = 1;
    public static final int Z0 = 13;
    public static final int Z1 = 0;
    public static final int Z2 = 11;
    public static final int Z3 = 6;
    public static final int Z5 = 7;
    public static final int Z6 = 15;
    public static final int Z7 = 69;
    /**
     * Lower-case names come after every upper-case one because upper-case letters sort first in
     * character order. The list is ordered by name, not by value or by array.
     */
    public static final int a0 = 2;
    public static final int a1 = 14;
    public static final int a2 = 1;
    public static final int a3 = 12;
    public static final int a4 = 7;
    public static final int a6 = 8;
    public static final int a7 = 16;
    public static final int a8 = 70;
    public static final int b0 = 3;
    public static final int b1 = 15;
    public static final int b3 = 13;
    public static final int b4 = 8;
    public static final int b5 = 0;
    public static final int b6 = 9;
    public static final int b7 = 17;
    public static final int b8 = 71;
    public static final int c0 = 4;
    public static final int c1 = 16;
    public static final int c3 = 14;
    public static final int c4 = 9;
    public static final int c6 = 10;
    public static final int c7 = 18;
    public static final int c8 = 72;
    public static final int d0 = 5;
    public static final int d1 = 17;
    public static final int d2 = 0;
    public static final int d3 = 15;
    public static final int d4 = 10;
    public static final int d6 = 11;
    public static final int d7 = 19;
    public static final int d8 = 73;
    public static final int e0 = 6;
    public static final int e1 = 18;
    public static final int e3 = 16;
    public static final int e6 = 12;
    public static final int e7 = 20;
    public static final int f0 = 7;
    public static final int f1 = 19;
    /**
     * The run skips from e3 = 16 to f3 = 19, and f1 and f3 both equal 19. Equal values under
     * different names carry no meaning, since each can count within a different array.
     */
    public static final int f3 = 19;
    public static final int f5 = 0;
    public static final int f6 = 13;
    public static final int f7 = 21;
    /**
     * The suffix-8 names split into two runs: a8 through d8 continue upward from 70, while f8, g8
     * and h8 start again at 0, 1 and 2. A shared suffix gives no ordering to rely on.
     */
    public static final int f8 = 0;
    public static final int g0 = 8;
    public static final int g1 = 20;
    public static final int g3 = 20;
    public static final int g5 = 1;
    public static final int g6 = 14;
    public static final int g7 = 22;
    public static final int g8 = 1;
    public static final int h1 = 21;
    public static final int h3 = 21;
    public static final int h4 = 0;
    public static final int h5 = 2;
    public static final int h6 = 15;
    public static final int h7 = 23;
    public static final int h8 = 2;
    public static final int i1 = 22;
    public static final int i2 = 0;
    public static final int i4 = 1;
    public static final int i5 = 3;
    public static final int i6 = 16;
    public static final int i7 = 24;
    public static final int j1 = 23;
    public static final int j2 = 1;
    public static final int j3 = 0;
    public static final int j5 = 4;
    public static final int j6 = 17;
    public static final int j7 = 25;
    public static final int k0 = 0;
    public static final int k1 = 24;
    public static final int k2 = 2;
    public static final int k3 = 1;
    public static final int k4 = 0;
    public static final int k5 = 5;
    public static final int k6 = 18;
    public static final int k7 = 26;
    public static final int l0 = 1;
    public static final int l1 = 25;
    public static final int l3 = 2;
    public static final int l4 = 1;
    public static final int l5 = 6;
    public static final int l6 = 19;
    public static final int l7 = 27;
    public static final int m0 = 2;
    public static final int m1 = 26;
    public static final int m3 = 3;
    public static final int m5 = 7;
    public static final int m6 = 20;
    public static final int m7 = 28;
    /**
     * n, o and p hold 0, 1 and 2, as do x, y and z further down. Each trio counts from the first
     * slot of whatever array it is used with.
     */
    public static final int n = 0;
    public static final int n0 = 3;
    public static final int n1 = 27;
    public static final int n5 = 8;
    public static final int n6 = 21;
    public static final int n7 = 29;
    public static final int o = 1;
    public static final int o0 = 4;
    public static final int o1 = 28;
    public static final int o3 = 1;
    public static final int o4 = 0;
    public static final int o5 = 9;
    public static final int o6 = 22;
    public static final int o7 = 30;
    public static final int p = 2;
    public static final int p0 = 5;
    public static final int p1 = 29;
    public static final int p3 = 2;
    public static final int p4 = 1;
    public static final int p6 = 23;
    public static final int p7 = 31;
    public static final int q0 = 6;
    public static final int q1 = 30;
    public static final int q3 = 3;
    public static final int q4 = 2;
    public static final int q6 = 24;
    public static final int q7 = 32;
    public static final int r0 = 7;
    public static final int r1 = 31;
    public static final int r3 = 4;
    public static final int r5 = 2;
    public static final int r6 = 25;
    public static final int r7 = 33;
    public static final int s0 = 8;
    public static final int s1 = 32;
    public static final int s3 = 5;
    public static final int s4 = 0;
    public static final int s5 = 3;
    public static final int s6 = 26;
    public static final int s7 = 34;
    public static final int t0 = 9;
    public static final int t1 = 33;
    public static final int t3 = 7;
    public static final int t4 = 1;
    public static final int t5 = 4;
    public static final int t7 = 35;
    public static final int u0 = 10;
    public static final int u1 = 34;
    public static final int u3 = 8;
    public static final int u4 = 2;
    public static final int u5 = 5;
    public static final int u6 = 0;
    public static final int u7 = 36;
    public static final int v0 = 11;
    public static final int v1 = 35;
    public static final int v3 = 9;
    public static final int v5 = 6;
    public static final int v6 = 1;
    public static final int v7 = 37;
    public static final int w0 = 12;
    public static final int w1 = 36;
    public static final int w3 = 10;
    public static final int w6 = 2;
    public static final int w7 = 38;
    public static final int x = 0;
    public static final int x0 = 13;
    public static final int x1 = 37;
    public static final int x4 = 0;
    public static final int x6 = 3;
    public static final int x7 = 39;
    public static final int y = 1;
    public static final int y0 = 14;
    /**
     * y1 jumps from x1 = 37 to 39. In this class only w7 holds 38, so a run by letter can skip a
     * value that another name uses.
     */
    public static final int y1 = 39;
    public static final int y3 = 0;
    public static final int y4 = 1;
    public static final int y6 = 4;
    public static final int y7 = 40;
    public static final int z = 2;
    public static final int z0 = 15;
    public static final int z1 = 40;
    public static final int z3 = 1;
    public static final int z4 = 2;
    public static final int z5 = 0;
    public static final int z6 = 5;
    public static final int z7 = 41;
    /**
     * Each array field is a blank final: it must be assigned exactly once, which the static block
     * below does. Unlike the int constants, these are not inlined into callers, so readers fetch
     * them at run time after class initialization. final fixes only the reference and the fields
     * are public, so an element written by any code would be seen by every later reader of that
     * shared array; callers must treat the contents as read-only.
     */
    public static final int[] a;
    public static final int[] b;
    public static final int[] c;
    public static final int[] d;
    public static final int[] e;
    public static final int[] f;
    public static final int[] g;
    public static final int[] h;
    public static final int[] i;
    public static final int[] j;
    public static final int[] k;
    public static final int[] l;
    public static final int[] m;
    public static final int[] q;
    public static final int[] r;
    public static final int[] s;
    public static final int[] t;
    public static final int[] u;
    public static final int[] v;
    public static final int[] w;
    public static final int[] Y;
    public static final int[] h0;
    public static final int[] i0;
    public static final int[] j0;
    /**
     * Names such as H0, I0 and J0 here follow the same letter-and-digit pattern as int constants
     * like A0 above. Only the declared type, int[] or int, tells an array field from a position
     * constant.
     */
    public static final int[] H0;
    public static final int[] I0;
    public static final int[] J0;
    public static final int[] L0;
    public static final int[] M0;
    public static final int[] B1;
    public static final int[] C1;
    public static final int[] D1;
    public static final int[] G1;
    public static final int[] K1;
    public static final int[] L1;
    public static final int[] M1;
    public static final int[] N1;
    public static final int[] O1;
    public static final int[] P1;
    public static final int[] Q1;
    public static final int[] R1;
    public static final int[] S1;
    public static final int[] T1;
    public static final int[] U1;
    public static final int[] V1;
    public static final int[] W1;
    public static final int[] X1;
    public static final int[] Y1;
    public static final int[] b2;
    public static final int[] c2;
    public static final int[] e2;
    public static final int[] f2;
    public static final int[] g2;
    public static final int[] h2;
    public static final int[] l2;
    public static final int[] m2;
    public static final int[] n2;
    public static final int[] o2;
    public static final int[] p2;
    public static final int[] q2;
    public static final int[] r2;
    public static final int[] s2;
    public static final int[] t2;
    public static final int[] u2;
    public static final int[] v2;
    public static final int[] w2;
    public static final int[] x2;
    public static final int[] y2;
    public static final int[] z2;
    public static final int[] C2;
    public static final int[] D2;
    public static final int[] E2;
    public static final int[] F2;
    public static final int[] N2;
    public static final int[] i3;
    public static final int[] n3;
    public static final int[] x3;
    public static final int[] I3;
    public static final int[] T3;
    public static final int[] e4;
    public static final int[] f4;
    public static final int[] g4;
    public static final int[] j4;
    public static final int[] m4;
    public static final int[] n4;
    public static final int[] r4;
    public static final int[] v4;
    public static final int[] w4;
    public static final int[] C4;
    public static final int[] D4;
    public static final int[] E4;
    public static final int[] F4;
    public static final int[] G4;
    public static final int[] H4;
    public static final int[] I4;
    public static final int[] J4;
    public static final int[] K4;
    public static final int[] L4;
    public static final int[] M4;
    public static final int[] N4;
    public static final int[] O4;
    public static final int[] P4;
    public static final int[] Q4;
    public static final int[] R4;
    public static final int[] S4;
    public static final int[] T4;
    public static final int[] U4;
    public static final int[] W4;
    public static final int[] X4;
    public static final int[] Y4;
    public static final int[] Z4;
    public static final int[] a5;
    public static final int[] c5;
    public static final int[] d5;
    public static final int[] e5;
    public static final int[] p5;
    public static final int[] q5;
    public static final int[] w5;
    public static final int[] x5;
    public static final int[] y5;
    public static final int[] J5;
    public static final int[] K5;
    public static final int[] L5;
    public static final int[] M5;
    public static final int[] N5;
    public static final int[] O5;
    public static final int[] P5;
    public static final int[] Q5;
    public static final int[] R5;
    public static final int[] t6;
    public static final int[] H6;
    public static final int[] J6;
    public static final int[] e8;
    public static final int[] i8;
    public static final int[] j8;
    public static final int[] k8;
    public static final int[] l8;
    public static final int[] m8;
    public static final int[] n8;
    public static final int[] o8;
    public static final int[] p8;
    public static final int[] q8;

    static {
        // Runs once, when the class is first initialized, and assigns every array field in turn. a
        // holds 29 entries, so positions 0 to 28 are valid for it. Within each array the values
        // are written in ascending order, smaller numbers first. Inserting an entry shifts every
        // later entry's position by one, so each constant that points past the insertion would
        // then read a different slot.
        a = new int[]{2130968663, 2130968670, 2130968671, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919,
                2130968920, 2130968963, 2130969002, 2130969003, 2130969043, 2130969172, 2130969180, 2130969191,
                2130969192, 2130969196, 2130969215, 2130969244, 2130969378, 2130969520, 2130969581, 2130969591,
                2130969592, 2130969837, 2130969841, 2130969975, 2130969989};
        // Holds a single value, so 0 is its only valid position. The same value also opens y2, T1
        // and O4, at position 0 in each.
        b = new int[]{16842931};
        // Another single value. 16843071 also appears in J0 at index 0, but at index 11 in O1 and
        // R1, 16 in P1, 3 in J6 and 4 in j8, so a position that holds for c does not carry over to
        // those.
        c = new int[]{16843071};
        // Empty, so no position is valid and no constant can read from it. q below is also empty,
        // but the two new int[0] expressions create two distinct array objects.
        d = new int[0];
        // Five of its six values also appear in a, at other positions: 2130969841 is at index 4
        // here and at index 26 in a. Only 2130968829 is not found in a.
        e = new int[]{2130968663, 2130968670, 2130968829, 2130969172, 2130969841, 2130969989};
        // Two values, at positions 0 and 1.
        f = new int[]{2130969072, 2130969224};
        g = new int[]{16842994, 2130968740, 2130968743, 2130969366, 2130969367, 2130969516, 2130969702, 2130969710};
        // Holds exactly the same six values, in the same order, as L5 further down. They are still
        // two separate arrays, so a write to an element of one would not show up in the other.
        h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // 16843161 sits at index 1 here but at index 0 in j and in M5. The same value needs a
        // different position constant in each.
        i = new int[]{16842960, 16843161};
        j = new int[]{16843161, 16843849, 16843850, 16843851};
        // Nine entries: three smaller values first, so the larger values start at index 3.
        k = new int[]{16842964, 16843919, 16844096, 2130969043, 2130969073, 2130969354, 2130969355, 2130969356,
                2130969818};
        l = new int[]{2130969809, 2130969810, 2130969814, 2130969815};
        m = new int[]{2130969346, 2130969347, 2130969348};
        q = new int[0];
        // r, and s on the next line, each pair one smaller value with three larger ones, so
        // positions 1 to 3 address the larger values in both.
        r = new int[]{16843033, 2130969737, 2130969972, 2130969973};
        s = new int[]{16843074, 2130969966, 2130969967, 2130969968};
        // All seven values are from the smaller range. The first, 16842804, also opens u, M0, r4,
        // c5, d5, e8 and j8.
        t = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // 22 entries, indices 0 to 21. Its last values 2130969147, 2130969156, 2130969884 and
        // 2130969939 also close t6, where they follow twelve smaller values rather than eighteen
        // larger ones.
        u = new int[]{16842804, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660, 2130969015, 2130969018,
                2130969019, 2130969022, 2130969026, 2130969027, 2130969028, 2130969029, 2130969047, 2130969110,
                2130969147, 2130969156, 2130969272, 2130969358, 2130969884, 2130969939};
        // 127 entries, indices 0 to 126. Two smaller values lead, so the first larger value,
        // 2130968581, is at index 2. 2130968595 follows 2130968593 directly, without 2130968594,
        // which D4 holds.
        v = new int[]{16842839, 16842926, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586,
                2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968595,
                2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
                2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611,
                2130968612, 2130968613, 2130968619, 2130968623, 2130968624, 2130968625, 2130968626, 2130968654,
                2130968713, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968745, 2130968746,
                2130968775, 2130968786, 2130968842, 2130968843, 2130968844, 2130968846, 2130968847, 2130968848,
                2130968849, 2130968874, 2130968876, 2130968898, 2130968930, 2130968996, 2130968997, 2130968998,
                2130969005, 2130969010, 2130969036, 2130969037, 2130969040, 2130969041, 2130969042, 2130969191,
                2130969209, 2130969362, 2130969363, 2130969364, 2130969365, 2130969368, 2130969369, 2130969370,
                2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969553, 2130969554,
                2130969555, 2130969580, 2130969582, 2130969599, 2130969606, 2130969607, 2130969608, 2130969641,
                2130969644, 2130969645, 2130969646, 2130969722, 2130969723, 2130969848, 2130969907, 2130969909,
                2130969910, 2130969911, 2130969913, 2130969914, 2130969915, 2130969916, 2130969927, 2130969928,
                2130970007, 2130970008, 2130970010, 2130970011, 2130970047, 2130970070, 2130970071, 2130970072,
                2130970073, 2130970074, 2130970075, 2130970076, 2130970077, 2130970078, 2130970079};
        // Contains no smaller values at all, so index 0 is already one of the larger numbers. It
        // has 27 entries, indices 0 to 26.
        w = new int[]{2130968652, 2130968664, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968680,
                2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688,
                2130968689, 2130968690, 2130969193, 2130969194, 2130969271, 2130969439, 2130969443, 2130969526,
                2130969531, 2130970045, 2130970046};
        // Nine entries: one smaller value, then eight larger ones starting at index 1.
        Y = new int[]{16843065, 2130969177, 2130969218, 2130969460, 2130969692, 2130969694, 2130970019, 2130970022,
                2130970027};
        // 17 entries, all larger values. Its 2130969542, 2130969544 and 2130969545 also appear in
        // j0, N4 and q2, at different indices in each.
        h0 = new int[]{2130968622, 2130968672, 2130969043, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095,
                2130969096, 2130969097, 2130969181, 2130969449, 2130969519, 2130969542, 2130969544, 2130969545,
                2130969621};
        i0 = new int[]{16843072, 2130968904, 2130969238, 2130969651, 2130969659};
        // Holds every value of q2 except 2130969547, but later in the list. For example,
        // 2130969386 is index 0 in q2 and index 14 here, after three smaller values and ten larger
        // ones.
        j0 = new int[]{16843039, 16843040, 16843840, 2130968672, 2130968697, 2130968698, 2130968699, 2130968700,
                2130968701, 2130968703, 2130968704, 2130968705, 2130968706, 2130969163, 2130969386, 2130969387,
                2130969388, 2130969542, 2130969544, 2130969545, 2130969549, 2130969651, 2130969659, 2130969691};
        // Single entry; position 0 only.
        H0 = new int[]{2130968628};
        I0 = new int[]{2130969598, 2130969690};
        // 13 entries. It has five of the seven consecutive values 2130968921 to 2130968927 that p5
        // holds in full; 2130968923 and 2130968926 are missing here.
        J0 = new int[]{16843071, 16843072, 2130968751, 2130968752, 2130968753, 2130968755, 2130968756, 2130968757,
                2130968921, 2130968922, 2130968924, 2130968925, 2130968927};
        L0 = new int[]{16843016, 2130968772, 2130968773, 2130968774};
        // 42 entries, indices 0 to 41. Seven smaller values come first, so the larger values begin
        // at index 7.
        M0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968778, 2130968779,
                2130968783, 2130968784, 2130968787, 2130968788, 2130968789, 2130968791, 2130968792, 2130968793,
                2130968794, 2130968795, 2130968796, 2130968797, 2130968802, 2130968803, 2130968804, 2130968806,
                2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130969060,
                2130969178, 2130969197, 2130969201, 2130969625, 2130969651, 2130969659, 2130969698, 2130969929,
                2130969944};
        B1 = new int[]{2130968777, 2130968798, 2130968799, 2130968800, 2130969647, 2130969711, 2130969712};
        C1 = new int[]{2130969219, 2130969221, 2130969223};
        D1 = new int[]{2130968818, 2130968821};
        // Its middle value 2130969417 alone makes up U4, where it is at index 0 instead of 1.
        G1 = new int[]{2130968819, 2130969417, 2130969648};
        K1 = new int[]{2130968833, 2130968834, 2130968835, 2130968928, 2130969075, 2130969076, 2130969077, 2130969078,
                2130969079, 2130969080, 2130969081, 2130969082, 2130969090, 2130969158, 2130969442, 2130969634,
                2130969636, 2130969819, 2130969975, 2130969977, 2130969978, 2130969985, 2130969988, 2130970006};
        L1 = new int[]{2130969283, 2130969284};
        // Opens with 16843173, which also opens o2 and is at index 2 in L4.
        M1 = new int[]{16843173, 16843551, 16844359, 2130968629, 2130969267};
        N1 = new int[]{16843015, 2130968737, 2130968747, 2130968748};
        // 27 smaller values lead, so the first larger value, 2130968633, is at index 27. The long
        // consecutive run beginning with 2130969285 sits at index 55 onward here. It omits
        // 2130969331, which T1 holds.
        O1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968633, 2130968636,
                2130968692, 2130968693, 2130968694, 2130968770, 2130968910, 2130968911, 2130969014, 2130969127,
                2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135,
                2130969136, 2130969137, 2130969138, 2130969139, 2130969141, 2130969142, 2130969143, 2130969144,
                2130969145, 2130969167, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290,
                2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298,
                2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306,
                2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314,
                2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322,
                2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330,
                2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339,
                2130969340, 2130969343, 2130969351, 2130969510, 2130969511, 2130969561, 2130969568, 2130969578,
                2130969593, 2130969594, 2130969595, 2130970030, 2130970032, 2130970034, 2130970053};
        // Shares much of O1's run of larger values, but with 25 smaller values first and different
        // entries before the run. 2130969285 is at index 57 here against 55 in O1, so one position
        // constant cannot serve both arrays.
        P1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968692, 2130968693, 2130968694,
                2130968770, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968907, 2130968910,
                2130968911, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133,
                2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969141, 2130969142,
                2130969143, 2130969144, 2130969145, 2130969167, 2130969277, 2130969285, 2130969286, 2130969287,
                2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
                2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303,
                2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311,
                2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319,
                2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327,
                2130969328, 2130969329, 2130969330, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336,
                2130969337, 2130969338, 2130969339, 2130969340, 2130969343, 2130969344, 2130969351};
        Q1 = new int[]{2130968913, 2130969574};
        // Matches O1 through its first 13 values, then inserts 16843189 and 16843190. So 16843551
        // is at index 13 in O1 but at index 15 here, and later shared values are likewise
        // displaced. It also omits 2130969303 and 2130969326 from the long run.
        R1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968633, 2130968636, 2130968692, 2130968693, 2130968694, 2130968770, 2130968906, 2130968910,
                2130968911, 2130968995, 2130969014, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131,
                2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139,
                2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969167, 2130969285, 2130969286,
                2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
                2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302,
                2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311,
                2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319,
                2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969327, 2130969328,
                2130969329, 2130969330, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337,
                2130969338, 2130969339, 2130969340, 2130969343, 2130969351, 2130969510, 2130969511, 2130969561,
                2130969568, 2130969578, 2130969595, 2130970032, 2130970034};
        // Two values, positions 0 and 1.
        S1 = new int[]{2130969266, 2130969817};
        // Pairs the value that forms b with six larger ones. 2130969331 and 2130969341 here are
        // values that O1's run skips over.
        T1 = new int[]{16842931, 2130969280, 2130969281, 2130969282, 2130969331, 2130969341, 2130969342};
        U1 = new int[]{2130968651, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968964,
                2130968965, 2130968966, 2130969451};
        V1 = new int[]{2130968644, 2130968645, 2130968691, 2130968841, 2130969025, 2130969162, 2130969721, 2130969950};
        // Single entry. 2130969043 also appears in a, k, h0, X1, b2, N2, M4, O4, c5 and y5, at a
        // different index in most.
        W1 = new int[]{2130969043};
        X1 = new int[]{2130968832, 2130969043, 2130969083, 2130969084, 2130969178, 2130969698, 2130969703};
        Y1 = new int[]{2130968695, 2130968696};
        // 17 entries. It opens with 16842766, which also opens i3, C4, w5 and J6, and is at index
        // 1 in D4.
        b2 = new int[]{16842766, 2130968672, 2130968673, 2130968710, 2130969043, 2130969060, 2130969098, 2130969099,
                2130969178, 2130969195, 2130969441, 2130969589, 2130969625, 2130969651, 2130969659, 2130969698,
                2130970041};
        // Holds only the first value of Y1, at the same index 0.
        c2 = new int[]{2130968695};
        e2 = new int[]{2130969255, 2130969359};
        // Seven consecutive values, 2130969148 to 2130969154. g2 on the next lines holds the
        // neighbouring 2130969146 and 2130969155 to 2130969157 instead.
        f2 = new int[]{2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154};
        g2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969146, 2130969155, 2130969156, 2130969157,
                2130970039};
        h2 = new int[]{16843017, 16843264, 2130969160};
        // m2 on the next line is this list without its middle entry. 16842961 is at index 2 here
        // but at index 1 in m2.
        l2 = new int[]{16842755, 16842960, 16842961};
        m2 = new int[]{16842755, 16842961};
        // Twelve entries, all from the smaller range.
        n2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        o2 = new int[]{16843173, 16844052};
        p2 = new int[]{2130968631, 2130968707, 2130968731, 2130968929, 2130968952, 2130969210, 2130969211, 2130969212,
                2130969213, 2130969540, 2130969629, 2130969630, 2130969631, 2130970056};
        // Eight entries; see j0 for how its values shift position there.
        q2 = new int[]{2130969386, 2130969387, 2130969388, 2130969542, 2130969544, 2130969545, 2130969547, 2130969549};
        // 19 entries. k8 repeats its 16843552 through 16843840 but lacks 16843551, so 16843770 is
        // at index 10 here and at index 9 in k8.
        r2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968956, 2130969161, 2130969510, 2130969512, 2130970030, 2130970032,
                2130970034};
        // s2 and u2 share their first 16 values, then diverge. s2 continues 2130970058 to
        // 2130970062 and u2 continues 2130970057 to 2130970061, so 2130970058 is index 16 here and
        // index 17 in u2.
        s2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968956, 2130969161, 2130969510, 2130969512, 2130970032, 2130970034, 2130970058,
                2130970059, 2130970060, 2130970061, 2130970062};
        t2 = new int[]{2130968956, 2130969014, 2130969161, 2130969264, 2130969512, 2130969561, 2130969563, 2130969564,
                2130969565, 2130969566, 2130969713, 2130970032};
        u2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968956, 2130969161, 2130969510, 2130969512, 2130970032, 2130970034, 2130970057,
                2130970058, 2130970059, 2130970060, 2130970061};
        v2 = new int[]{2130969161, 2130969512, 2130969513, 2130969514, 2130969532, 2130969534, 2130969535, 2130970036,
                2130970037, 2130970038, 2130970050, 2130970051, 2130970052};
        // Opens with 16842948, as O1, P1, R1 and Y4 do. Its long run omits 2130969319, which O1
        // and P1 include.
        w2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968692, 2130968693, 2130968694, 2130968770, 2130968910, 2130968911, 2130969167, 2130969285,
                2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293,
                2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
                2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309,
                2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317,
                2130969318, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326,
                2130969327, 2130969328, 2130969329, 2130969330, 2130969332, 2130969333, 2130969334, 2130969335,
                2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969343, 2130969351, 2130969440,
                2130969446, 2130969459, 2130969463};
        x2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969003, 2130969008, 2130969447, 2130969695};
        // Four entries, all from the smaller range.
        y2 = new int[]{16842931, 16842996, 16842997, 16843137};
        z2 = new int[]{2130969214, 2130969220};
        C2 = new int[]{16843436, 16843437};
        D2 = new int[]{2130968665, 2130968666, 2130968667, 2130968668, 2130968672};
        // Six consecutive values, 2130969389 to 2130969394, at indices 0 to 5.
        E2 = new int[]{2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394};
        F2 = new int[]{16843296, 16843916, 2130969035, 2130969706, 2130969707, 2130969708, 2130969709};
        // 22 entries. 16843191 to 16843194 sit at indices 1 to 4 here, while x3 holds the same
        // four at indices 0 to 3.
        N2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968672, 2130968673, 2130968938,
                2130969043, 2130969196, 2130969198, 2130969199, 2130969200, 2130969202, 2130969203, 2130969625,
                2130969651, 2130969659, 2130969827, 2130969828, 2130970005};
        // Four entries. 2130969647 and 2130969712 also appear in B1, at indices 4 and 6 there
        // instead of 2 and 3.
        i3 = new int[]{16842766, 2130968776, 2130969647, 2130969712};
        n3 = new int[]{16843277, 2130968672, 2130968968, 2130968969, 2130968970, 2130968971, 2130969525, 2130969605,
                2130970081, 2130970082, 2130970083};
        x3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969236, 2130969248, 2130969249, 2130969256,
                2130969257, 2130969262};
        I3 = new int[]{16843237, 2130968754, 2130968778, 2130968780, 2130968781, 2130968782, 2130968783, 2130969625,
                2130969651, 2130969659, 2130969811, 2130969827, 2130969828};
        // Eleven entries. It ends with 2130970043, which also ends g4 and alone forms P5.
        T3 = new int[]{16843015, 2130968737, 2130968739, 2130968741, 2130968742, 2130968747, 2130968769, 2130968785,
                2130969061, 2130969068, 2130970043};
        e4 = new int[]{2130969812, 2130969813};
        f4 = new int[]{2130969004, 2130969006, 2130969007, 2130969009, 2130969273};
        // Two values. 2130970043 is at index 1 here but at index 0 in P5.
        g4 = new int[]{2130968747, 2130970043};
        j4 = new int[]{2130969651, 2130969659};
        m4 = new int[]{2130969953, 2130969954, 2130969955, 2130969956, 2130970023, 2130970024, 2130970025};
        // n4 and r4 on the next line differ only in their first value. Positions 1 and 2 hold the
        // same values in both.
        n4 = new int[]{16843958, 16844159, 2130969358};
        r4 = new int[]{16842804, 16844159, 2130969358};
        v4 = new int[]{2130968672, 2130968820, 2130969265};
        w4 = new int[]{2130969379, 2130969381, 2130969519, 2130969838, 2130969976};
        // All six values are from the smaller range. D4 holds five of them but not 16843232, and
        // at other positions: 16842766 is index 0 here and index 1 in D4.
        C4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        // 23 entries: thirteen smaller values, then ten larger ones starting at index 13.
        D4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968594, 2130968614, 2130968616, 2130968630, 2130968914,
                2130969202, 2130969203, 2130969530, 2130969693, 2130970013};
        E4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969586, 2130969831};
        // Six consecutive values, 2130969464 to 2130969469.
        F4 = new int[]{2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469};
        G4 = new int[]{2130968633, 2130968636, 2130969014, 2130969509, 2130969511, 2130969561, 2130969593, 2130969594,
                2130969595, 2130970032};
        H4 = new int[]{2130969533, 2130969536};
        I4 = new int[]{2130968641, 2130968953, 2130969277, 2130969470, 2130969510, 2130969700};
        J4 = new int[]{2130968981, 2130969278};
        K4 = new int[]{2130969881, 2130969882, 2130969883};
        L4 = new int[]{16843093, 16843097, 16843173, 2130969385, 2130969651};
        M4 = new int[]{2130968617, 2130968672, 2130969043, 2130969234, 2130969235, 2130969240, 2130969241, 2130969245,
                2130969246, 2130969247, 2130969259, 2130969260, 2130969261, 2130969262, 2130969270, 2130969448};
        N4 = new int[]{2130969171, 2130969243, 2130969450, 2130969542, 2130969547, 2130969549, 2130969651, 2130969659};
        // 36 entries. Four smaller values lead, so 2130968715 is at index 4.
        O4 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968715, 2130969006, 2130969007, 2130969033,
                2130969043, 2130969171, 2130969235, 2130969237, 2130969239, 2130969240, 2130969241, 2130969242,
                2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254,
                2130969258, 2130969260, 2130969262, 2130969263, 2130969448, 2130969651, 2130969659, 2130969832,
                2130969833, 2130969834, 2130969835, 2130970014};
        P4 = new int[]{2130968817, 2130969880};
        Q4 = new int[]{2130968653, 2130969011, 2130969012, 2130969013, 2130969357, 2130969436, 2130969444, 2130969515,
                2130969523, 2130969538, 2130969628, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736,
                2130970015, 2130970016, 2130970017};
        R4 = new int[]{16843126, 16843465, 2130969539};
        S4 = new int[]{2130969808};
        // Each of its five values also appears in O1, whose last value, 2130970053, closes this
        // list too.
        T4 = new int[]{16842972, 16843551, 2130969319, 2130969510, 2130970053};
        U4 = new int[]{2130969417};
        W4 = new int[]{2130969461, 2130970044};
        X4 = new int[]{2130969541, 2130969548};
        // Twelve entries, opening with 16842948 like p8.
        Y4 = new int[]{16842948, 16842987, 16842993, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104,
                2130969279, 2130969622, 2130969720, 2130969798};
        Z4 = new int[]{2130969225};
        // Single entry; position 0 only.
        a5 = new int[]{2130968702};
        c5 = new int[]{16842804, 16843087, 16843088, 2130968672, 2130968982, 2130968984, 2130969043, 2130969159,
                2130969179, 2130969519, 2130969827, 2130969828, 2130969974};
        // 29 entries, indices 0 to 28, with seven smaller values first.
        d5 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968634, 2130968635,
                2130968655, 2130968662, 2130968672, 2130968822, 2130968903, 2130968983, 2130969164, 2130969171,
                2130969179, 2130969204, 2130969276, 2130969596, 2130969597, 2130969638, 2130969639, 2130969640,
                2130969836, 2130969845, 2130970042, 2130970054};
        // Ten values from 2130968933 to 2130968943, without 2130968938, which N2 holds.
        e5 = new int[]{2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968939, 2130968940, 2130968941,
                2130968942, 2130968943};
        // Eleven entries. Positions 0 to 6 hold the full run 2130968921 to 2130968927, and
        // positions 7 and 8 hold the pair 2130969651 and 2130969659 that many arrays repeat.
        p5 = new int[]{2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130969651,
                2130969659, 2130969827, 2130969828};
        // Its first five values match j0's first five at the same indices 0 to 4. After that the
        // two lists diverge.
        q5 = new int[]{16843039, 16843040, 16843840, 2130968672, 2130968697, 2130968932, 2130969651, 2130969659};
        // 25 entries: five smaller values, then twenty larger ones from index 5.
        w5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969168, 2130969169, 2130969268, 2130969269,
                2130969462, 2130969951, 2130969952, 2130969957, 2130969958, 2130969959, 2130969963, 2130969964,
                2130969965, 2130969969, 2130969970, 2130969971, 2130970019, 2130970020, 2130970021, 2130970026};
        // Three consecutive values, 2130969715 to 2130969717.
        x5 = new int[]{2130969715, 2130969716, 2130969717};
        y5 = new int[]{16843039, 2130968615, 2130968639, 2130968669, 2130968672, 2130968673, 2130969043, 2130969437,
                2130969651, 2130969659};
        J5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969581};
        // Two values. 2130968912 also opens m8 at index 0, but here it is at index 1.
        K5 = new int[]{16842960, 2130968912};
        // Same contents and order as h, held in a separate array object.
        L5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // Single value, matching the first entry of j.
        M5 = new int[]{16843161};
        N5 = new int[]{2130968985};
        O5 = new int[]{16843044, 16843045, 16843074, 2130969701, 2130969731, 2130969846, 2130969847, 2130969849,
                2130969960, 2130969961, 2130969962, 2130970018, 2130970028, 2130970029};
        // Single value, matching the last entry of g4 and of T3.
        P5 = new int[]{2130970043};
        Q5 = new int[]{16842754, 16842994, 16843087};
        // 27 values from 2130969850 to 2130969878, leaving out 2130969872 and 2130969875. Each
        // position from 22 on therefore sits below its value's offset from the start.
        R5 = new int[]{2130969850, 2130969851, 2130969852, 2130969853, 2130969854, 2130969855, 2130969856, 2130969857,
                2130969858, 2130969859, 2130969860, 2130969861, 2130969862, 2130969863, 2130969864, 2130969865,
                2130969866, 2130969867, 2130969868, 2130969869, 2130969870, 2130969871, 2130969873, 2130969874,
                2130969876, 2130969877, 2130969878};
        // Sixteen entries: twelve smaller values, then four larger ones at indices 12 to 15.
        t6 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969147, 2130969156, 2130969884, 2130969939};
        H6 = new int[]{2130969934};
        // 74 entries, indices 0 to 73. Seven smaller values come first, so the larger values start
        // at index 7.
        J6 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968720, 2130968721,
                2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729,
                2130968730, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968954,
                2130968955, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056,
                2130969057, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969069,
                2130969070, 2130969074, 2130969173, 2130969174, 2130969175, 2130969176, 2130969182, 2130969183,
                2130969184, 2130969185, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969571,
                2130969572, 2130969573, 2130969583, 2130969584, 2130969585, 2130969651, 2130969659, 2130969800,
                2130969801, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969842, 2130969843,
                2130969844};
        e8 = new int[]{16842804, 2130969058, 2130969059};
        // Contains 2130968915 to 2130968920, as a does. They are at indices 5 to 10 here but
        // indices 3 to 8 in a.
        i8 = new int[]{16842927, 16843072, 2130968738, 2130968830, 2130968831, 2130968915, 2130968916, 2130968917,
                2130968918, 2130968919, 2130968920, 2130969378, 2130969380, 2130969438, 2130969448, 2130969517,
                2130969518, 2130969581, 2130969837, 2130969839, 2130969840, 2130969975, 2130969979, 2130969980,
                2130969981, 2130969982, 2130969983, 2130969984, 2130969986, 2130969987};
        // Eight entries. Only the last, 2130968672, is from the larger range.
        j8 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968672};
        // Twelve entries; see r2 for how its positions compare.
        k8 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130970030};
        l8 = new int[]{16842960, 2130968661, 2130968908, 2130968909, 2130969038, 2130969278, 2130969507, 2130969561,
                2130969799, 2130970031, 2130970033};
        m8 = new int[]{2130968912, 2130969617, 2130969618, 2130969619, 2130969620};
        n8 = new int[]{16842752, 16842970, 2130969543, 2130969546, 2130969949};
        o8 = new int[]{16842964, 2130968672, 2130968673};
        // Single value, 16842948, which also opens O1, P1, R1, w2 and Y4.
        p8 = new int[]{16842948};
        // Last array assigned. Once it is set, the static initializer ends and every field of the
        // class holds its value.
        q8 = new int[]{16842960, 16842994, 16842995};
    }
}
