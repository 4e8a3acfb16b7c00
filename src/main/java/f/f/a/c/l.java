/*
 * Holds two kinds of fixed data: int arrays of attribute ids, and small int constants used as
 * positions within those arrays. The class has no methods and no state that changes. The arrays
 * are filled once, when the class is initialized. The constants are literal `static final int`
 * values, so Java inlines them into any code that uses them. As a result, changing a number here
 * only reaches users once they are rebuilt. An id at a given position means nothing on its own; it
 * only has meaning together with the array it came from.
 */
package f.f.a.c;

/**
 * The class is final and declares no constructor, so Java gives it a public no-argument one. Every
 * member is static, so an instance holds nothing. A single-letter name here can be either an index
 * constant or an array. For example, `l` is an `int` field while `a` is an `int[]`, so check the
 * declared type before using a name.
 */
public final class l
{
    // Attribute indices into the arrays below

    public static final int D = 0;
    /**
     * The plain capitals `D` through `J` and `O` through `Z` stay small, from 0 to 11. The names
     * ending in 0 are a separate sequence. `D0` through `O0` rise by one from 26 to 37. `P0` then
     * jumps to 39, so no constant holds 38. Together with `d0`–`z0` (0–22) and `A0`–`C0` (23–25),
     * this gives one run from 0 to 41 with only 38 missing.
     */
    public static final int D0 = 26;
    public static final int E = 1;
    public static final int E0 = 27;
    public static final int F = 2;
    public static final int F0 = 28;
    public static final int G = 3;
    public static final int G0 = 29;
    public static final int H = 4;
    public static final int H0 = 30;
    public static final int I = 5;
    public static final int I0 = 31;
    public static final int J = 6;
    public static final int J0 = 32;
    public static final int K0 = 33;
    public static final int L0 = 34;
    public static final int M0 = 35;
    public static final int N0 = 36;
    /**
     * `O` repeats the value of `D`, and `T0` also equals 0. A bare number therefore cannot show
     * which of these names a caller used. Renumbering one of them leaves the others unchanged.
     */
    public static final int O = 0;
    public static final int O0 = 37;
    public static final int P = 1;
    public static final int P0 = 39;
    public static final int Q = 2;
    public static final int Q0 = 40;
    public static final int R = 3;
    public static final int R0 = 41;
    public static final int S = 4;
    public static final int T = 5;
    /**
     * `T0` through `Z0` restart at 0 and count to 6. They form a run separate from the 23-and-up
     * values of `A0`–`R0`, even though the names look alike.
     */
    public static final int T0 = 0;
    public static final int U = 6;
    public static final int U0 = 1;
    public static final int V = 7;
    public static final int V0 = 2;
    public static final int W = 8;
    public static final int W0 = 3;
    public static final int X = 9;
    public static final int X0 = 4;
    public static final int Y = 10;
    public static final int Y0 = 5;
    public static final int Z = 11;
    public static final int Z0 = 6;
    /**
     * `A0`, `B0` and `C0` (23, 24, 25) fill the gap between `z0` (22) and `D0` (26). This keeps
     * the 0-suffixed run unbroken up to 37.
     */
    public static final int A0 = 23;
    public static final int B0 = 24;
    public static final int C0 = 25;

    /**
     * `A2` through `M2` climb from 4 to 16. `N2` and `O2` then jump to 19 and 20, so 17 and 18
     * have no name in this group. Nothing below 4 carries a capital-2 name here except `Q2`–`S2`
     * and `U2`–`Z2`.
     */
    public static final int A2 = 4;
    public static final int B2 = 5;
    public static final int C2 = 6;
    public static final int D2 = 7;
    public static final int E2 = 8;
    public static final int F2 = 9;
    public static final int G2 = 10;
    public static final int H2 = 11;
    public static final int I2 = 12;
    public static final int J2 = 13;
    public static final int K2 = 14;
    public static final int L2 = 15;
    public static final int M2 = 16;
    public static final int N2 = 19;
    public static final int O2 = 20;
    /**
     * `Q2`, `R2` and `S2` cover 0 to 2. `T2` is not in this sequence, because `T2` is declared
     * further down as an array, not an index. The same applies to `P2`.
     */
    public static final int Q2 = 0;
    public static final int R2 = 1;
    public static final int S2 = 2;
    /**
     * `U2` begins at 1, and `X2` (4) is followed by `Y2` (6), so 5 has no name in this group. An
     * index of 5 computed by counting names from `U2` would therefore be wrong.
     */
    public static final int U2 = 1;
    public static final int V2 = 2;
    public static final int W2 = 3;
    public static final int X2 = 4;
    public static final int Y2 = 6;
    public static final int Z2 = 7;
    /**
     * `u2`, `a2`, `B1`, `Y3` and `p3` all equal 0. Each starts its own short count, for example
     * `a2`/`b2`/`c2` as 0/1/2 and `B1`/`C1` as 0/1.
     */
    public static final int u2 = 0;
    public static final int a2 = 0;
    public static final int b2 = 1;
    public static final int c2 = 2;
    public static final int C1 = 1;
    public static final int B1 = 0;
    public static final int Y3 = 0;
    public static final int D3 = 1;
    public static final int E3 = 2;
    public static final int p3 = 0;
    public static final int q3 = 1;
    public static final int s3 = 0;
    public static final int t3 = 1;
    /**
     * `v3`, `w3` and `A3` give 0, 1 and 2. `z3` repeats 1, matching `w3`.
     */
    public static final int v3 = 0;
    public static final int w3 = 1;
    public static final int A3 = 2;
    public static final int z3 = 1;
    /**
     * The 3-suffixed lowercase names form a run from 0 to 9: `d3`–`h3` are 0–4, `i3`–`k3` are 5–7,
     * and `l3`/`m3` are 8 and 9. `a3` and `b3` repeat 8 and 9. This means two names point at the
     * same slot.
     */
    public static final int l3 = 8;
    public static final int m3 = 9;
    public static final int i3 = 5;
    public static final int j3 = 6;
    public static final int k3 = 7;
    public static final int d3 = 0;
    public static final int e3 = 1;
    public static final int f3 = 2;
    public static final int g3 = 3;
    public static final int h3 = 4;
    public static final int a3 = 8;
    public static final int b3 = 9;
    /**
     * `a5` through `o5` rise by one from 11 to 25. `A5` (10) sits just below `a5`, and `r5`–`y5`
     * cover 1–8. Together they leave 0 and 9 without a lowercase or `A5` name in this group,
     * although `q5` is 0.
     */
    public static final int a5 = 11;
    public static final int b5 = 12;
    public static final int c5 = 13;
    public static final int d5 = 14;
    public static final int e5 = 15;
    public static final int f5 = 16;
    public static final int g5 = 17;
    public static final int h5 = 18;
    public static final int i5 = 19;
    public static final int j5 = 20;
    public static final int k5 = 21;
    public static final int l5 = 22;
    public static final int m5 = 23;
    public static final int n5 = 24;
    public static final int o5 = 25;
    public static final int r5 = 1;
    public static final int s5 = 2;
    public static final int t5 = 3;
    public static final int u5 = 4;
    public static final int v5 = 5;
    public static final int w5 = 6;
    public static final int x5 = 7;
    public static final int y5 = 8;
    /**
     * `a6`–`z6` run from 20 to 45. `A6`–`G6` continue from 46 to 52, and `H6`–`O6` resume at 55
     * through 62. In total this is 20..62 with 53 and 54 skipped. The lowercase and capital
     * 6-names must be read as one sequence.
     */
    public static final int a6 = 20;
    public static final int b6 = 21;
    public static final int c6 = 22;
    public static final int d6 = 23;
    public static final int e6 = 24;
    public static final int f6 = 25;
    public static final int g6 = 26;
    public static final int h6 = 27;
    public static final int i6 = 28;
    public static final int j6 = 29;
    public static final int k6 = 30;
    public static final int l6 = 31;
    public static final int m6 = 32;
    public static final int n6 = 33;
    public static final int o6 = 34;
    public static final int p6 = 35;
    public static final int q6 = 36;
    public static final int r6 = 37;
    public static final int s6 = 38;
    public static final int t6 = 39;
    public static final int u6 = 40;
    public static final int v6 = 41;
    public static final int w6 = 42;
    public static final int x6 = 43;
    public static final int y6 = 44;
    public static final int z6 = 45;
    /**
     * `O6` (62) is the largest index in the class. Whatever array it is used with needs at least
     * 63 entries, or Java throws `ArrayIndexOutOfBoundsException`.
     */
    public static final int H6 = 55;
    public static final int I6 = 56;
    public static final int J6 = 57;
    public static final int K6 = 58;
    public static final int L6 = 59;
    public static final int M6 = 60;
    public static final int N6 = 61;
    public static final int O6 = 62;
    public static final int A5 = 10;
    /**
     * `T4` through `Z4` cover 4–10. `P4`–`S4` cover 0–3, so `P4` to `Z4` together fill 0..10 with
     * no gap. `A4`, `B4` and `C4` reuse 5, 6 and 7, the same values as `U4`, `V4` and `W4`.
     */
    public static final int T4 = 4;
    public static final int U4 = 5;
    public static final int V4 = 6;
    public static final int W4 = 7;
    public static final int X4 = 8;
    public static final int Y4 = 9;
    public static final int Z4 = 10;
    public static final int A4 = 5;
    public static final int B4 = 6;
    public static final int P1 = 0;
    public static final int Q1 = 1;
    public static final int T1 = 0;
    public static final int V1 = 0;
    public static final int W1 = 1;
    public static final int A6 = 46;
    public static final int B6 = 47;
    public static final int C6 = 48;
    public static final int D6 = 49;
    public static final int E6 = 50;
    public static final int F6 = 51;
    public static final int G6 = 52;
    /**
     * `G5`–`O5` give 0–8, `P5`–`S5` give 9–12, and `T5`–`Z5` give 13–19. Read in that order, the
     * capital 5-names form one unbroken run from 0 to 19. `B5` and `C5` repeat 12 and 14, and `E5`
     * repeats 0.
     */
    public static final int G5 = 0;
    public static final int H5 = 1;
    public static final int I5 = 2;
    public static final int J5 = 3;
    public static final int K5 = 4;
    public static final int L5 = 5;
    public static final int M5 = 6;
    public static final int N5 = 7;
    public static final int O5 = 8;
    public static final int P4 = 0;
    public static final int Q4 = 1;
    public static final int R4 = 2;
    public static final int S4 = 3;
    public static final int T5 = 13;
    public static final int U5 = 14;
    public static final int V5 = 15;
    public static final int W5 = 16;
    public static final int X5 = 17;
    public static final int Y5 = 18;
    public static final int Z5 = 19;
    public static final int z2 = 3;
    public static final int x4 = 2;
    public static final int y4 = 3;
    public static final int P5 = 9;
    public static final int Q5 = 10;
    public static final int R5 = 11;
    public static final int S5 = 12;
    /**
     * A mix of single constants, each only a position. `S6` is 2, while `Q6`/`R6`, `w2`/`x2` and
     * `v4`/`w4` are 0/1 pairs. Several of them (`c1`, `H3`, `C3`, `L4`) equal 0, so they pick the
     * first entry of whatever array they are used with.
     */
    public static final int S6 = 2;
    public static final int c1 = 0;
    public static final int H3 = 0;
    public static final int v4 = 0;
    public static final int w4 = 1;
    public static final int z4 = 4;
    public static final int Q6 = 0;
    public static final int R6 = 1;
    public static final int w2 = 0;
    public static final int x2 = 1;
    public static final int B5 = 12;
    public static final int C3 = 0;
    public static final int C4 = 7;
    public static final int C5 = 14;
    public static final int E5 = 0;
    public static final int L4 = 0;
    public static final int M4 = 1;
    public static final int N4 = 2;
    /**
     * `d0` through `z0` rise by one from 0 to 22 with no gaps. For example, `k0` is 7 and `l0` is
     * 8.
     */
    public static final int d0 = 0;
    /**
     * `d1` is 1 and pairs with `c1` (0). `f1`–`h1` give 0–2 on their own, and `j1`–`z1` run
     * without a gap from 0 to 16.
     */
    public static final int d1 = 1;
    public static final int e0 = 1;
    public static final int e4 = 0;
    public static final int f0 = 2;
    public static final int f1 = 0;
    public static final int g0 = 3;
    public static final int g1 = 1;
    public static final int h0 = 4;
    public static final int h1 = 2;
    /**
     * `h4` through `q4` count from 0 to 9 with no gap, and `e4` repeats 0. `z4` (4) matches `l4`.
     */
    public static final int h4 = 0;
    public static final int i0 = 5;
    public static final int i4 = 1;
    public static final int j0 = 6;
    public static final int j1 = 0;
    public static final int j4 = 2;
    public static final int k0 = 7;
    public static final int k1 = 1;
    public static final int k4 = 3;
    /**
     * This field has the same name as its class. Java allows this, and `l.l` reads the value 0.
     * `l` through `s` cover 0–7, while `v` and `w` cover 0 and 1.
     */
    public static final int l = 0;
    public static final int l0 = 8;
    public static final int l1 = 2;
    public static final int l4 = 4;
    public static final int m = 1;
    public static final int m0 = 9;
    public static final int m1 = 3;
    public static final int m4 = 5;
    public static final int n = 2;
    public static final int n0 = 10;
    public static final int n1 = 4;
    public static final int n4 = 6;
    public static final int o = 3;
    public static final int o0 = 11;
    public static final int o1 = 5;
    public static final int o4 = 7;
    public static final int p = 4;
    public static final int p0 = 12;
    public static final int p1 = 6;
    public static final int p4 = 8;
    public static final int q = 5;
    public static final int q0 = 13;
    public static final int q1 = 7;
    public static final int q4 = 9;
    public static final int q5 = 0;
    public static final int r = 6;
    public static final int r0 = 14;
    public static final int r1 = 8;
    public static final int s = 7;
    public static final int s0 = 15;
    public static final int s1 = 9;
    public static final int t0 = 16;
    public static final int t1 = 10;
    public static final int u0 = 17;
    public static final int u1 = 11;
    public static final int v = 0;
    public static final int v0 = 18;
    public static final int v1 = 12;
    public static final int w = 1;
    public static final int w0 = 19;
    public static final int w1 = 13;
    public static final int x0 = 20;
    public static final int x1 = 14;
    public static final int y0 = 21;
    public static final int y1 = 15;
    public static final int y2 = 2;
    public static final int y3 = 0;
    public static final int z0 = 22;
    public static final int z1 = 16;

    // Attribute id arrays

    public static final int[] a = new int[]{2130903104, 2130903111, 2130903112, 2130903345, 2130903346, 2130903347, 2130903348, 2130903349, 2130903350, 2130903396, 2130903415, 2130903416, 2130903495, 2130903608, 2130903615, 2130903621, 2130903622, 2130903626, 2130903639, 2130903657, 2130903774, 2130903844, 2130903891, 2130903898, 2130903899, 2130904014, 2130904017, 2130904108, 2130904118};
    /**
     * Holds a single id, so 0 is the only index that reads it. Any other index throws. `final`
     * fixes the reference but not the contents, so a write to `b[0]` would be seen by every reader
     * of this array.
     */
    public static final int[] b = new int[]{16842931};
    public static final int[] c = new int[]{16843071};
    /**
     * Empty. Its length is 0, so every index, 0 included, throws `ArrayIndexOutOfBoundsException`,
     * and iteration does nothing.
     */
    public static final int[] d = new int[]{};
    /**
     * Shares five ids with `a`, but at different positions. For example, 2130904017 sits at index
     * 4 here and at index 26 in `a`. An index that is right for one array reads a different id in
     * the other.
     */
    public static final int[] e = new int[]{2130903104, 2130903111, 2130903291, 2130903608, 2130904017, 2130904118};
    /**
     * A pair in the high band, at indices 0 and 1.
     */
    public static final int[] f = new int[]{2130903514, 2130903645};
    /**
     * Mixes one low-band id (below 17 million) at index 0 with seven high-band ids. Ascending
     * order puts the low-band values first in each mixed array.
     */
    public static final int[] g = new int[]{16842994, 2130903158, 2130903159, 2130903762, 2130903763, 2130903840, 2130903977, 2130903979};
    /**
     * Holds the same six values as `F4`. Each is a separate `new int[]`, so `h == F4` is false
     * while `Arrays.equals(h, F4)` is true.
     */
    public static final int[] h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] i = new int[]{16842960, 16843161};
    /**
     * Begins with 16843161, the single value of `G4`, which also appears at index 1 of `i`.
     */
    public static final int[] j = new int[]{16843161, 16843849, 16843850, 16843851};
    /**
     * Eight entries: three low-band ids followed by five high-band ids.
     */
    public static final int[] k = new int[]{16842964, 16843919, 16844096, 2130903495, 2130903515, 2130903752, 2130903753, 2130904008};
    /**
     * Four high-band ids. An index of 3 reads the last one, 2130904006, and 4 would throw.
     */
    public static final int[] t = new int[]{2130904002, 2130904003, 2130904005, 2130904006};
    public static final int[] u = new int[]{2130903750, 2130903751};
    public static final int[] x = new int[]{16843033, 2130903992, 2130904106, 2130904107};
    public static final int[] y = new int[]{16843074, 2130904102, 2130904103, 2130904104};
    /**
     * All seven entries are low band, with no high-band ids.
     */
    public static final int[] z = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Twenty-one entries, only the first of which is low band.
     */
    public static final int[] A = new int[]{16842804, 2130903098, 2130903099, 2130903100, 2130903101, 2130903102, 2130903424, 2130903425, 2130903426, 2130903427, 2130903429, 2130903430, 2130903431, 2130903432, 2130903565, 2130903588, 2130903597, 2130903679, 2130903755, 2130904057, 2130904085};
    /**
     * The longest run of ids in the class. The first two entries are low band and the rest high
     * band. With this many entries, large index values such as those in the 6-suffixed run can
     * still land inside the array.
     */
    public static final int[] B = new int[]{16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054, 2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903076, 2130903077, 2130903078, 2130903079, 2130903080, 2130903097, 2130903134, 2130903151, 2130903152, 2130903153, 2130903154, 2130903155, 2130903161, 2130903162, 2130903240, 2130903249, 2130903299, 2130903300, 2130903301, 2130903302, 2130903303, 2130903304, 2130903305, 2130903312, 2130903313, 2130903320, 2130903360, 2130903412, 2130903413, 2130903414, 2130903417, 2130903419, 2130903434, 2130903435, 2130903437, 2130903438, 2130903439, 2130903621, 2130903637, 2130903758, 2130903759, 2130903760, 2130903761, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903869, 2130903870, 2130903871, 2130903890, 2130903892, 2130903913, 2130903915, 2130903916, 2130903917, 2130903939, 2130903940, 2130903941, 2130903942, 2130903989, 2130903990, 2130904024, 2130904068, 2130904070, 2130904071, 2130904072, 2130904074, 2130904075, 2130904076, 2130904077, 2130904080, 2130904081, 2130904120, 2130904121, 2130904122, 2130904123, 2130904164, 2130904173, 2130904174, 2130904175, 2130904176, 2130904177, 2130904178, 2130904179, 2130904180, 2130904181, 2130904182};
    /**
     * Seven high-band ids with no low-band entry.
     */
    public static final int[] C = new int[]{2130903105, 2130903115, 2130903117, 2130903623, 2130903808, 2130903848, 2130904162};
    /**
     * Begins with one low-band id, then eight high-band ids.
     */
    public static final int[] K = new int[]{16843065, 2130903613, 2130903640, 2130903819, 2130903970, 2130903972, 2130904130, 2130904133, 2130904135};
    /**
     * Its last three ids (2130903863, 2130903865, 2130903866) are exactly the contents of `g2`.
     * However, they sit at indices 8–10 here and at 0–2 there.
     */
    public static final int[] L = new int[]{2130903113, 2130903495, 2130903526, 2130903527, 2130903528, 2130903529, 2130903530, 2130903616, 2130903863, 2130903865, 2130903866};
    public static final int[] M = new int[]{2130903113, 2130903495, 2130903649, 2130903652, 2130903654, 2130903655, 2130903658, 2130903670, 2130903671, 2130903672, 2130903678, 2130903817};
    /**
     * Ends with 2130903945 and 2130903948, the same pair that makes up `u3`.
     */
    public static final int[] N = new int[]{16843840, 2130903113, 2130903124, 2130903125, 2130903126, 2130903127, 2130903128, 2130903130, 2130903131, 2130903132, 2130903602, 2130903945, 2130903948};
    /**
     * A single high-band id, readable only at index 0.
     */
    public static final int[] a0 = new int[]{2130903083};
    public static final int[] b0 = new int[]{16843071, 16843072, 2130903231, 2130903232, 2130903233, 2130903235, 2130903236, 2130903237, 2130903351, 2130903352, 2130903354, 2130903355, 2130903357};
    /**
     * Forty-two entries: seven low-band ids, then high-band ids. It includes the
     * 2130903945/2130903948 pair found in `u3`.
     */
    public static final int[] c0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903243, 2130903244, 2130903247, 2130903248, 2130903250, 2130903251, 2130903252, 2130903254, 2130903255, 2130903256, 2130903257, 2130903258, 2130903259, 2130903260, 2130903265, 2130903266, 2130903267, 2130903269, 2130903284, 2130903285, 2130903286, 2130903287, 2130903288, 2130903289, 2130903290, 2130903506, 2130903614, 2130903627, 2130903631, 2130903924, 2130903945, 2130903948, 2130903974, 2130904082, 2130904086};
    /**
     * Seven high-band ids. 2130903943 and 2130903981 also appear in `P2`.
     */
    public static final int[] S0 = new int[]{2130903242, 2130903261, 2130903262, 2130903263, 2130903943, 2130903980, 2130903981};
    public static final int[] a1 = new int[]{2130903641, 2130903643, 2130903644};
    public static final int[] b1 = new int[]{2130903280, 2130903283};
    public static final int[] e1 = new int[]{2130903281, 2130903800, 2130903944};
    /**
     * Seventeen high-band ids. 2130904108 also appears in `a` and `T6`.
     */
    public static final int[] i1 = new int[]{2130903295, 2130903296, 2130903358, 2130903517, 2130903518, 2130903519, 2130903520, 2130903521, 2130903522, 2130903523, 2130903811, 2130903933, 2130903935, 2130904009, 2130904108, 2130904109, 2130904119};
    public static final int[] A1 = new int[]{2130903691, 2130903692};
    /**
     * Two low-band ids at indices 0–1, then one high-band id at index 2.
     */
    public static final int[] D1 = new int[]{16843173, 16843551, 2130903084};
    public static final int[] E1 = new int[]{16843015, 2130903156, 2130903163, 2130903164};
    /**
     * Starts like `I1`: the two share their first thirteen entries, but `I1` then inserts 16843189
     * and 16843190. From that point on, the same id sits two places later in `I1` than here.
     */
    public static final int[] F1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903088, 2130903119, 2130903120, 2130903121, 2130903239, 2130903340, 2130903341, 2130903423, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903834, 2130903835, 2130903877, 2130903884, 2130904141, 2130904143, 2130904165};
    /**
     * Overlaps heavily with `F1` but has its own low-band head, 16842965 through 16842969. Shared
     * ids therefore fall at different indices in the two arrays.
     */
    public static final int[] G1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130903119, 2130903120, 2130903121, 2130903239, 2130903337, 2130903340, 2130903341, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903685, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903749};
    public static final int[] H1 = new int[]{2130903343, 2130903888};
    /**
     * Matches `F1` except for two extra low-band ids after 16843072 and one extra high-band id
     * (2130903411). It also lacks `F1`'s final 2130904165. Index constants written for `F1` cannot
     * be reused here.
     */
    public static final int[] I1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903088, 2130903119, 2130903120, 2130903121, 2130903239, 2130903340, 2130903341, 2130903411, 2130903423, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903834, 2130903835, 2130903877, 2130903884, 2130904141, 2130904143};
    public static final int[] J1 = new int[]{2130903675, 2130904007};
    /**
     * Begins with 16842931, the only value in `b`, followed by six high-band ids.
     */
    public static final int[] K1 = new int[]{16842931, 2130903688, 2130903689, 2130903690, 2130903735, 2130903747, 2130903748};
    public static final int[] L1 = new int[]{2130903096, 2130903390, 2130903391, 2130903392, 2130903393, 2130903394, 2130903395, 2130903397, 2130903398};
    public static final int[] M1 = new int[]{2130903094, 2130903095, 2130903118, 2130903298, 2130903428, 2130903601, 2130903988, 2130904089};
    public static final int[] N1 = new int[]{2130903294, 2130903495, 2130903524, 2130903614, 2130903974, 2130903978};
    public static final int[] O1 = new int[]{2130903122, 2130903123};
    /**
     * Seventeen entries with one low-band id at index 0. It contains the 2130903945/2130903948
     * pair near its end.
     */
    public static final int[] R1 = new int[]{16842766, 2130903113, 2130903114, 2130903133, 2130903495, 2130903506, 2130903531, 2130903532, 2130903614, 2130903625, 2130903810, 2130903897, 2130903924, 2130903945, 2130903948, 2130903974, 2130904158};
    /**
     * Its single id equals index 0 of `O1`.
     */
    public static final int[] S1 = new int[]{2130903122};
    public static final int[] U1 = new int[]{2130903666, 2130903756};
    public static final int[] X1 = new int[]{2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595};
    /**
     * Ten entries: five low-band ids, then five high-band ids.
     */
    public static final int[] Y1 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903587, 2130903596, 2130903597, 2130903598, 2130904148};
    public static final int[] Z1 = new int[]{16843017, 16843264, 2130903599};
    /**
     * All twelve entries are low band.
     */
    public static final int[] d2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] e2 = new int[]{16843173, 16844052};
    public static final int[] f2 = new int[]{2130903086, 2130903150, 2130903359, 2130903387, 2130903861, 2130903929, 2130903930, 2130903931, 2130904167};
    /**
     * Identical in content to the last three entries of `L`.
     */
    public static final int[] g2 = new int[]{2130903863, 2130903865, 2130903866};
    public static final int[] h2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903389, 2130903600, 2130903834, 2130903836, 2130904141, 2130904143};
    /**
     * Shares its first sixteen entries with `k2`, and the two differ only in the last four. Index
     * 16 reads 2130904169 here but 2130904168 in `k2`.
     */
    public static final int[] i2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903389, 2130903600, 2130903834, 2130903836, 2130904141, 2130904143, 2130904169, 2130904170, 2130904171, 2130904172};
    public static final int[] j2 = new int[]{2130903389, 2130903423, 2130903600, 2130903673, 2130903836, 2130903877, 2130903879, 2130903880, 2130903881, 2130903882, 2130903982, 2130904141};
    /**
     * The tail of this array runs from 2130904168 to 2130904171, one step below the tail of `i2`.
     */
    public static final int[] k2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903389, 2130903600, 2130903834, 2130903836, 2130904141, 2130904143, 2130904168, 2130904169, 2130904170, 2130904171};
    public static final int[] l2 = new int[]{2130903600, 2130903836, 2130903837, 2130903838, 2130903850, 2130903852, 2130903853, 2130904145, 2130904146, 2130904147};
    /**
     * Sixty-eight entries, starting with the low-band id that also forms all of `a7`.
     */
    public static final int[] m2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903119, 2130903120, 2130903121, 2130903239, 2130903340, 2130903341, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903809, 2130903813, 2130903818, 2130903822};
    public static final int[] n2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903416, 2130903418, 2130903816, 2130903973};
    public static final int[] o2 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] p2 = new int[]{2130903638, 2130903642};
    public static final int[] q2 = new int[]{16843436, 16843437};
    public static final int[] r2 = new int[]{2130903106, 2130903107, 2130903108, 2130903109};
    public static final int[] s2 = new int[]{2130903777, 2130903778, 2130903779, 2130903780, 2130903781};
    public static final int[] t2 = new int[]{16843296};
    /**
     * Twenty-one entries, six of them low band. It also contains the `u3` pair.
     */
    public static final int[] v2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903113, 2130903114, 2130903367, 2130903495, 2130903626, 2130903628, 2130903629, 2130903630, 2130903632, 2130903633, 2130903924, 2130903945, 2130903948, 2130904010, 2130904011};
    public static final int[] P2 = new int[]{2130903241, 2130903943, 2130903981};
    /**
     * Ten entries. This `T2` is an array, while the similarly named `U2`–`Z2` are index constants.
     */
    public static final int[] T2 = new int[]{16843277, 2130903401, 2130903402, 2130903403, 2130903404, 2130903847, 2130903914, 2130904183, 2130904184, 2130904185};
    public static final int[] c3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903650, 2130903659, 2130903660, 2130903667, 2130903668, 2130903672};
    public static final int[] n3 = new int[]{16843237, 2130903234, 2130903243, 2130903245, 2130903246, 2130903247, 2130903924, 2130903945, 2130903948, 2130904004, 2130904010, 2130904011};
    /**
     * Same two values as `r3`, but a distinct object. Its second id also forms all of `J4`.
     */
    public static final int[] o3 = new int[]{2130903163, 2130904159};
    public static final int[] r3 = new int[]{2130903163, 2130904159};
    /**
     * This pair of ids also occurs inside `N`, `c0`, `R1`, `v2`, `n3`, `R3`, `r4` and `F5`. Its
     * position differs in each of them.
     */
    public static final int[] u3 = new int[]{2130903945, 2130903948};
    /**
     * Differs from `B3` only at index 0. Indices 1 and 2 read the same ids in both arrays.
     */
    public static final int[] x3 = new int[]{16843958, 16844159, 2130903755};
    public static final int[] B3 = new int[]{16842804, 16844159, 2130903755};
    public static final int[] F3 = new int[]{2130903282, 2130903674};
    public static final int[] G3 = new int[]{2130903843};
    public static final int[] I3 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Twenty-three entries, thirteen of them low band.
     */
    public static final int[] J3 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903053, 2130903073, 2130903075, 2130903085, 2130903344, 2130903632, 2130903633, 2130903849, 2130903971, 2130904125};
    public static final int[] K3 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903896, 2130904012};
    public static final int[] L3 = new int[]{2130903825, 2130903826, 2130903827, 2130903828, 2130903829, 2130903830};
    public static final int[] M3 = new int[]{2130903088, 2130903423, 2130903833, 2130903835, 2130903877, 2130904141};
    public static final int[] N3 = new int[]{2130903851, 2130903854};
    public static final int[] O3 = new int[]{2130903092, 2130903388, 2130903685, 2130903831, 2130903834, 2130903975};
    public static final int[] P3 = new int[]{2130903405, 2130903686};
    public static final int[] Q3 = new int[]{2130904054, 2130904055, 2130904056};
    /**
     * Twenty-three entries: three low-band ids first, then high-band ids ending with the `u3`
     * pair.
     */
    public static final int[] R3 = new int[]{16842964, 16842973, 16843039, 2130903495, 2130903607, 2130903649, 2130903651, 2130903653, 2130903654, 2130903655, 2130903656, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903669, 2130903672, 2130903817, 2130903945, 2130903948};
    public static final int[] S3 = new int[]{2130903279, 2130904053};
    public static final int[] T3 = new int[]{2130903420, 2130903421, 2130903422, 2130903754, 2130903805, 2130903812, 2130903839, 2130903846, 2130903855, 2130904126, 2130904127, 2130904128};
    public static final int[] U3 = new int[]{16843126, 16843465, 2130903860};
    /**
     * A single high-band id, valid only at index 0.
     */
    public static final int[] V3 = new int[]{2130904001};
    public static final int[] W3 = new int[]{16842972, 16843551, 2130903724, 2130903834, 2130904165};
    /**
     * Its only id, 2130903800, is also index 1 of `e1`.
     */
    public static final int[] X3 = new int[]{2130903800};
    public static final int[] Z3 = new int[]{2130903820, 2130904161};
    public static final int[] a4 = new int[]{2130903862, 2130903868};
    /**
     * Twelve entries: three low band, nine high band.
     */
    public static final int[] b4 = new int[]{16842948, 16842987, 16842993, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903687, 2130903923, 2130903987, 2130903993};
    public static final int[] c4 = new int[]{2130903646};
    public static final int[] d4 = new int[]{2130903129};
    /**
     * Seventeen entries. The first four are low band, including 16843296, which is the only value
     * in `t2`.
     */
    public static final int[] f4 = new int[]{16842970, 16843039, 16843296, 16843364, 2130903284, 2130903321, 2130903406, 2130903603, 2130903634, 2130903684, 2130903911, 2130903912, 2130903937, 2130903938, 2130904013, 2130904021, 2130904166};
    public static final int[] g4 = new int[]{2130903362, 2130903363, 2130903364, 2130903365, 2130903366, 2130903368, 2130903369, 2130903370, 2130903371, 2130903372};
    /**
     * Eleven entries. It shares several ids with `b0`, but they fall at different positions.
     */
    public static final int[] r4 = new int[]{2130903351, 2130903352, 2130903353, 2130903354, 2130903355, 2130903356, 2130903357, 2130903945, 2130903948, 2130904010, 2130904011};
    /**
     * Twenty-two entries, five of them low band.
     */
    public static final int[] s4 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130903604, 2130903605, 2130903676, 2130903677, 2130904091, 2130904092, 2130904093, 2130904094, 2130904095, 2130904099, 2130904100, 2130904101, 2130904105, 2130904130, 2130904131, 2130904132, 2130904134};
    public static final int[] t4 = new int[]{2130903984, 2130903985, 2130903986};
    public static final int[] u4 = new int[]{16843039, 2130903074, 2130903090, 2130903110, 2130903113, 2130903114, 2130903495, 2130903806};
    public static final int[] D4 = new int[]{16842930, 16843126, 16843131, 16843362, 2130903891};
    public static final int[] E4 = new int[]{16842960, 2130903342};
    /**
     * Same contents as `h`. See there.
     */
    public static final int[] F4 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Its single value appears at index 1 of `i` and at index 0 of `j`.
     */
    public static final int[] G4 = new int[]{16843161};
    public static final int[] H4 = new int[]{2130903407};
    /**
     * Fourteen entries: three low band, eleven high band.
     */
    public static final int[] I4 = new int[]{16843044, 16843045, 16843074, 2130903976, 2130903991, 2130904022, 2130904023, 2130904025, 2130904096, 2130904097, 2130904098, 2130904129, 2130904136, 2130904137};
    /**
     * Holds the second id of `o3` and `r3`.
     */
    public static final int[] J4 = new int[]{2130904159};
    public static final int[] K4 = new int[]{16842754, 16842994, 16843087};
    /**
     * Twenty-six high-band ids that rise by one from 2130904026 to 2130904048, then skip
     * 2130904049 before the last three. From index 23 onward, position no longer equals the id
     * minus 2130904026.
     */
    public static final int[] O4 = new int[]{2130904026, 2130904027, 2130904028, 2130904029, 2130904030, 2130904031, 2130904032, 2130904033, 2130904034, 2130904035, 2130904036, 2130904037, 2130904038, 2130904039, 2130904040, 2130904041, 2130904042, 2130904043, 2130904044, 2130904045, 2130904046, 2130904047, 2130904048, 2130904050, 2130904051, 2130904052};
    /**
     * Sixteen entries: twelve low band, then four high band.
     */
    public static final int[] p5 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903588, 2130903597, 2130904057, 2130904085};
    public static final int[] D5 = new int[]{2130904083};
    /**
     * Sixty-three entries, the first three low band. It contains the `u3` pair.
     */
    public static final int[] F5 = new int[]{16842766, 16842906, 16843088, 2130903139, 2130903140, 2130903141, 2130903142, 2130903143, 2130903144, 2130903145, 2130903146, 2130903147, 2130903148, 2130903149, 2130903373, 2130903374, 2130903375, 2130903376, 2130903377, 2130903378, 2130903498, 2130903499, 2130903500, 2130903501, 2130903502, 2130903503, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513, 2130903516, 2130903609, 2130903610, 2130903611, 2130903612, 2130903617, 2130903618, 2130903619, 2130903620, 2130903872, 2130903873, 2130903874, 2130903875, 2130903876, 2130903885, 2130903886, 2130903887, 2130903893, 2130903894, 2130903895, 2130903945, 2130903948, 2130903996, 2130903997, 2130903998, 2130903999, 2130904000, 2130904018, 2130904019, 2130904020};
    public static final int[] P6 = new int[]{16842804, 2130903504, 2130903505};
    /**
     * Thirty entries: two low-band ids, then twenty-eight high-band ids.
     */
    public static final int[] T6 = new int[]{16842927, 16843072, 2130903157, 2130903292, 2130903293, 2130903345, 2130903346, 2130903347, 2130903348, 2130903349, 2130903350, 2130903774, 2130903775, 2130903807, 2130903817, 2130903841, 2130903842, 2130903891, 2130904014, 2130904015, 2130904016, 2130904108, 2130904110, 2130904111, 2130904112, 2130904113, 2130904114, 2130904115, 2130904116, 2130904117};
    public static final int[] U6 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903113};
    /**
     * All eleven entries are low band. They equal the low-band part of `h2` without its first
     * value, 16843551.
     */
    public static final int[] V6 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840};
    /**
     * Eleven entries with one low-band id at index 0.
     */
    public static final int[] W6 = new int[]{16842960, 2130903103, 2130903338, 2130903339, 2130903436, 2130903686, 2130903832, 2130903877, 2130903994, 2130904140, 2130904142};
    public static final int[] X6 = new int[]{2130903342, 2130903919, 2130903920, 2130903921, 2130903922};
    /**
     * Two low-band ids at indices 0–1, then three high-band ids.
     */
    public static final int[] Y6 = new int[]{16842752, 16842970, 2130903864, 2130903867, 2130904087};
    public static final int[] Z6 = new int[]{16842964, 2130903113, 2130903114};
    /**
     * A single low-band id. The same value is the first entry of `F1`, `G1`, `I1` and `m2`.
     */
    public static final int[] a7 = new int[]{16842948};
    /**
     * Three low-band ids and no high-band entry. An index of 2 reads 16842995, the last one.
     */
    public static final int[] b7 = new int[]{16842960, 16842994, 16842995};
}
