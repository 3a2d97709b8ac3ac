package net.dordelix.validaciones.entidad;

import java.sql.Date;

/**
 * Entity for one pre-registration record. Identity for equals and hashCode rests on preTipoide,
 * preNumide, preSucursal and prePrimeraprep; the rest is free data. Every field, including those
 * four, can be changed through its setter.
 */
public class PreRegistro {

    private String preTipoide;
    private String preNumide;
    private String preSucursal;
    private String preLogin;
    private String preDv;
    private String preTipoPers;
    private int preTipoEnt;
    private String preClase;
    private String preFormaPres;
    private String preDircor;
    private String preActividad;
    private String preTele;
    private String preFax;
    private String preCajacomp;
    private String preArp;
    private long preDepaicbf;
    private String preTipoiderep;
    private String preIdrep;
    private String prePrimeraprep;
    private String preSegaprep;
    private String prePrimernomrep;
    private String preSegnomrep;
    private String preClave;
    private String preTrabajo;
    private String preUsuario;
    /**
     * These Date fields are java.sql.Date. The setters store the caller's object itself, not a
     * copy, so a later change to that Date shows through here.
     */
    private Date preFechaTrab;
    private Date preHoraTrab;
    private long preNumintentos;
    private long preEstado;
    private String preNomSucursal;
    private String preCodCentroAp;
    private String preDvrep;
    private Date preFechaInCon;
    private Date preFechaFinAct;
    private String preTipoAccion;
    private String preEmail;
    private String preNombre;
    private String preAportaEm;
    private int preCodOperador;
    private String preAporantPension;
    private String preCodOriginador;
    private String preSiif;
    private int preTipoAportante;
    private String preResolucion;
    private Date preFechaRes;
    private int preDepRes;
    private int preMunRes;

    /**
     * This is the only constructor, so the class has no no-argument constructor and every instance
     * starts with these three values. They may be null, since equals and hashCode handle null. All
     * other String and Date fields start null and the numeric ones start at zero.
     */
    public PreRegistro(String preTipoide, String preNumide, String preSucursal) {
        this.preTipoide = preTipoide;
        this.preNumide = preNumide;
        this.preSucursal = preSucursal;
    }

    /**
     * @return the preActividad
     */
    public String getPreActividad() {
        return preActividad;
    }

    /**
     * @param preActividad the preActividad to set
     */
    public void setPreActividad(String preActividad) {
        this.preActividad = preActividad;
    }

    /**
     * @return the preAporantPension
     */
    public String getPreAporantPension() {
        return preAporantPension;
    }

    /**
     * @param preAporantPension the preAporantPension to set
     */
    public void setPreAporantPension(String preAporantPension) {
        this.preAporantPension = preAporantPension;
    }

    /**
     * @return the preAportaEm
     */
    public String getPreAportaEm() {
        return preAportaEm;
    }

    /**
     * @param preAportaEm the preAportaEm to set
     */
    public void setPreAportaEm(String preAportaEm) {
        this.preAportaEm = preAportaEm;
    }

    /**
     * @return the preArp
     */
    public String getPreArp() {
        return preArp;
    }

    /**
     * @param preArp the preArp to set
     */
    public void setPreArp(String preArp) {
        this.preArp = preArp;
    }

    /**
     * @return the preCajacomp
     */
    public String getPreCajacomp() {
        return preCajacomp;
    }

    /**
     * @param preCajacomp the preCajacomp to set
     */
    public void setPreCajacomp(String preCajacomp) {
        this.preCajacomp = preCajacomp;
    }

    /**
     * @return the preClase
     */
    public String getPreClase() {
        return preClase;
    }

    /**
     * @param preClase the preClase to set
     */
    public void setPreClase(String preClase) {
        this.preClase = preClase;
    }

    /**
     * @return the preClave
     */
    public String getPreClave() {
        return preClave;
    }

    /**
     * @param preClave the preClave to set
     */
    public void setPreClave(String preClave) {
        this.preClave = preClave;
    }

    /**
     * @return the preCodCentroAp
     */
    public String getPreCodCentroAp() {
        return preCodCentroAp;
    }

    /**
     * @param preCodCentroAp the preCodCentroAp to set
     */
    public void setPreCodCentroAp(String preCodCentroAp) {
        this.preCodCentroAp = preCodCentroAp;
    }

    /**
     * @return the preCodOperador
     */
    public int getPreCodOperador() {
        return preCodOperador;
    }

    /**
     * @param preCodOperador the preCodOperador to set
     */
    public void setPreCodOperador(int preCodOperador) {
        this.preCodOperador = preCodOperador;
    }

    /**
     * @return the preCodOriginador
     */
    public String getPreCodOriginador() {
        return preCodOriginador;
    }

    /**
     * @param preCodOriginador the preCodOriginador to set
     */
    public void setPreCodOriginador(String preCodOriginador) {
        this.preCodOriginador = preCodOriginador;
    }

    /**
     * @return the preDepRes
     */
    public int getPreDepRes() {
        return preDepRes;
    }

    /**
     * @param preDepRes the preDepRes to set
     */
    public void setPreDepRes(int preDepRes) {
        this.preDepRes = preDepRes;
    }

    /**
     * @return the preDepaicbf
     */
    public long getPreDepaicbf() {
        return preDepaicbf;
    }

    /**
     * @param preDepaicbf the preDepaicbf to set
     */
    public void setPreDepaicbf(long preDepaicbf) {
        this.preDepaicbf = preDepaicbf;
    }

    /**
     * @return the preDircor
     */
    public String getPreDircor() {
        return preDircor;
    }

    /**
     * @param preDircor the preDircor to set
     */
    public void setPreDircor(String preDircor) {
        this.preDircor = preDircor;
    }

    /**
     * @return the preDv
     */
    public String getPreDv() {
        return preDv;
    }

    /**
     * @param preDv the preDv to set
     */
    public void setPreDv(String preDv) {
        this.preDv = preDv;
    }

    /**
     * @return the preDvrep
     */
    public String getPreDvrep() {
        return preDvrep;
    }

    /**
     * @param preDvrep the preDvrep to set
     */
    public void setPreDvrep(String preDvrep) {
        this.preDvrep = preDvrep;
    }

    /**
     * @return the preEmail
     */
    public String getPreEmail() {
        return preEmail;
    }

    /**
     * @param preEmail the preEmail to set
     */
    public void setPreEmail(String preEmail) {
        this.preEmail = preEmail;
    }

    /**
     * @return the preEstado
     */
    public long getPreEstado() {
        return preEstado;
    }

    /**
     * @param preEstado the preEstado to set
     */
    public void setPreEstado(long preEstado) {
        this.preEstado = preEstado;
    }

    /**
     * @return the preFax
     */
    public String getPreFax() {
        return preFax;
    }

    /**
     * @param preFax the preFax to set
     */
    public void setPreFax(String preFax) {
        this.preFax = preFax;
    }

    /**
     * @return the preFechaFinAct
     */
    public Date getPreFechaFinAct() {
        return preFechaFinAct;
    }

    /**
     * @param preFechaFinAct the preFechaFinAct to set
     */
    public void setPreFechaFinAct(Date preFechaFinAct) {
        this.preFechaFinAct = preFechaFinAct;
    }

    /**
     * @return the preFechaInCon
     */
    public Date getPreFechaInCon() {
        return preFechaInCon;
    }

    /**
     * @param preFechaInCon the preFechaInCon to set
     */
    public void setPreFechaInCon(Date preFechaInCon) {
        this.preFechaInCon = preFechaInCon;
    }

    /**
     * @return the preFechaRes
     */
    public Date getPreFechaRes() {
        return preFechaRes;
    }

    /**
     * @param preFechaRes the preFechaRes to set
     */
    public void setPreFechaRes(Date preFechaRes) {
        this.preFechaRes = preFechaRes;
    }

    /**
     * @return the preFechaTrab
     */
    public Date getPreFechaTrab() {
        return preFechaTrab;
    }

    /**
     * @param preFechaTrab the preFechaTrab to set
     */
    public void setPreFechaTrab(Date preFechaTrab) {
        this.preFechaTrab = preFechaTrab;
    }

    /**
     * @return the preFormaPres
     */
    public String getPreFormaPres() {
        return preFormaPres;
    }

    /**
     * @param preFormaPres the preFormaPres to set
     */
    public void setPreFormaPres(String preFormaPres) {
        this.preFormaPres = preFormaPres;
    }

    /**
     * @return the preHoraTrab
     */
    public Date getPreHoraTrab() {
        return preHoraTrab;
    }

    /**
     * @param preHoraTrab the preHoraTrab to set
     */
    public void setPreHoraTrab(Date preHoraTrab) {
        this.preHoraTrab = preHoraTrab;
    }

    /**
     * @return the preIdrep
     */
    public String getPreIdrep() {
        return preIdrep;
    }

    /**
     * @param preIdrep the preIdrep to set
     */
    public void setPreIdrep(String preIdrep) {
        this.preIdrep = preIdrep;
    }

    /**
     * @return the preMunRes
     */
    public int getPreMunRes() {
        return preMunRes;
    }

    /**
     * @param preMunRes the preMunRes to set
     */
    public void setPreMunRes(int preMunRes) {
        this.preMunRes = preMunRes;
    }

    /**
     * @return the preNomSucursal
     */
    public String getPreNomSucursal() {
        return preNomSucursal;
    }

    /**
     * @param preNomSucursal the preNomSucursal to set
     */
    public void setPreNomSucursal(String preNomSucursal) {
        this.preNomSucursal = preNomSucursal;
    }

    /**
     * @return the preNombre
     */
    public String getPreNombre() {
        return preNombre;
    }

    /**
     * @param preNombre the preNombre to set
     */
    public void setPreNombre(String preNombre) {
        this.preNombre = preNombre;
    }

    /**
     * @return the preNumide
     */
    public String getPreNumide() {
        return preNumide;
    }

    /**
     * @param preNumide the preNumide to set
     */
    public void setPreNumide(String preNumide) {
        // preNumide is compared in equals but not hashed, so changing it keeps the hash but can
        // change which records compare equal.
        this.preNumide = preNumide;
    }

    /**
     * @return the preNumintentos
     */
    public long getPreNumintentos() {
        return preNumintentos;
    }

    /**
     * @param preNumintentos the preNumintentos to set
     */
    public void setPreNumintentos(long preNumintentos) {
        this.preNumintentos = preNumintentos;
    }

    /**
     * @return the prePrimeraprep
     */
    public String getPrePrimeraprep() {
        return prePrimeraprep;
    }

    /**
     * @param prePrimeraprep the prePrimeraprep to set
     */
    public void setPrePrimeraprep(String prePrimeraprep) {
        // prePrimeraprep is compared in equals but not hashed, so changing it keeps the hash but
        // can change which records compare equal.
        this.prePrimeraprep = prePrimeraprep;
    }

    /**
     * @return the prePrimernomrep
     */
    public String getPrePrimernomrep() {
        return prePrimernomrep;
    }

    /**
     * @param prePrimernomrep the prePrimernomrep to set
     */
    public void setPrePrimernomrep(String prePrimernomrep) {
        this.prePrimernomrep = prePrimernomrep;
    }

    /**
     * @return the preResolucion
     */
    public String getPreResolucion() {
        return preResolucion;
    }

    /**
     * @param preResolucion the preResolucion to set
     */
    public void setPreResolucion(String preResolucion) {
        this.preResolucion = preResolucion;
    }

    /**
     * @return the preSegaprep
     */
    public String getPreSegaprep() {
        return preSegaprep;
    }

    /**
     * @param preSegaprep the preSegaprep to set
     */
    public void setPreSegaprep(String preSegaprep) {
        this.preSegaprep = preSegaprep;
    }

    /**
     * @return the preSegnomrep
     */
    public String getPreSegnomrep() {
        return preSegnomrep;
    }

    /**
     * @param preSegnomrep the preSegnomrep to set
     */
    public void setPreSegnomrep(String preSegnomrep) {
        this.preSegnomrep = preSegnomrep;
    }

    /**
     * @return the preSiif
     */
    public String getPreSiif() {
        return preSiif;
    }

    /**
     * @param preSiif the preSiif to set
     */
    public void setPreSiif(String preSiif) {
        this.preSiif = preSiif;
    }

    /**
     * @return the preSucursal
     */
    public String getPreSucursal() {
        return preSucursal;
    }

    /**
     * @param preSucursal the preSucursal to set
     */
    public void setPreSucursal(String preSucursal) {
        // The same holds for preSucursal: it feeds hashCode, so it should not change while the
        // instance sits in a hashed collection.
        this.preSucursal = preSucursal;
    }

    /**
     * @return the preTele
     */
    public String getPreTele() {
        return preTele;
    }

    /**
     * @param preTele the preTele to set
     */
    public void setPreTele(String preTele) {
        this.preTele = preTele;
    }

    /**
     * @return the preTipoAccion
     */
    public String getPreTipoAccion() {
        return preTipoAccion;
    }

    /**
     * @param preTipoAccion the preTipoAccion to set
     */
    public void setPreTipoAccion(String preTipoAccion) {
        this.preTipoAccion = preTipoAccion;
    }

    /**
     * @return the preTipoAportante
     */
    public int getPreTipoAportante() {
        return preTipoAportante;
    }

    /**
     * @param preTipoAportante the preTipoAportante to set
     */
    public void setPreTipoAportante(int preTipoAportante) {
        this.preTipoAportante = preTipoAportante;
    }

    /**
     * @return the preTipoEnt
     */
    public int getPreTipoEnt() {
        return preTipoEnt;
    }

    /**
     * @param preTipoEnt the preTipoEnt to set
     */
    public void setPreTipoEnt(int preTipoEnt) {
        this.preTipoEnt = preTipoEnt;
    }

    /**
     * @return the preTipoPers
     */
    public String getPreTipoPers() {
        return preTipoPers;
    }

    /**
     * @param preTipoPers the preTipoPers to set
     */
    public void setPreTipoPers(String preTipoPers) {
        this.preTipoPers = preTipoPers;
    }

    /**
     * @return the preTipoide
     */
    public String getPreTipoide() {
        return preTipoide;
    }

    /**
     * @param preTipoide the preTipoide to set
     */
    public void setPreTipoide(String preTipoide) {
        // preTipoide is used by both equals and hashCode. Changing it on an instance held in a
        // HashSet or used as a HashMap key leaves the entry stored under the old hash, so later
        // lookups miss it.
        this.preTipoide = preTipoide;
    }

    /**
     * @return the preTipoiderep
     */
    public String getPreTipoiderep() {
        return preTipoiderep;
    }

    /**
     * @param preTipoiderep the preTipoiderep to set
     */
    public void setPreTipoiderep(String preTipoiderep) {
        this.preTipoiderep = preTipoiderep;
    }

    /**
     * @return the preTrabajo
     */
    public String getPreTrabajo() {
        return preTrabajo;
    }

    /**
     * @param preTrabajo the preTrabajo to set
     */
    public void setPreTrabajo(String preTrabajo) {
        this.preTrabajo = preTrabajo;
    }

    /**
     * @return the preUsuario
     */
    public String getPreUsuario() {
        return preUsuario;
    }

    /**
     * @param preUsuario the preUsuario to set
     */
    public void setPreUsuario(String preUsuario) {
        this.preUsuario = preUsuario;
    }

    /**
     * Two records are equal when preTipoide, preNumide, preSucursal and prePrimeraprep all match;
     * every other field is ignored.
     */
    @Override
    public boolean equals(Object obj) {
        // A null argument is never equal to a record, as the equals contract requires.
        if (obj == null) {
            return false;
        }
        // Exact class comparison: a subclass instance never equals a PreRegistro, even with
        // matching fields, which keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PreRegistro other = (PreRegistro) obj;
        // Null-safe comparison used for each field: two nulls count as equal, and a null against a
        // non-null value counts as different.
        if ((this.preTipoide == null) ? (other.preTipoide != null) : !this.preTipoide.equals(other.preTipoide)) {
            return false;
        }
        if ((this.preNumide == null) ? (other.preNumide != null) : !this.preNumide.equals(other.preNumide)) {
            return false;
        }
        if ((this.preSucursal == null) ? (other.preSucursal != null) : !this.preSucursal.equals(other.preSucursal)) {
            return false;
        }
        // prePrimeraprep takes part in equality but is not set by the constructor. Two records
        // built from the same three constructor values stay equal only while prePrimeraprep also
        // matches, and that includes both being null.
        if ((this.prePrimeraprep == null) ? (other.prePrimeraprep != null) : !this.prePrimeraprep.equals(other.prePrimeraprep)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes only preTipoide and preSucursal, a subset of the fields equals compares, so equal
     * records always get equal hashes. Records that differ only in preNumide or prePrimeraprep
     * share a hash and are told apart by equals. Any field added here must also be compared in
     * equals, or the contract breaks.
     */
    @Override
    public int hashCode() {
        // Worked value: with both fields null the result is 59 * (59 * 7 + 0) + 0 = 24367.
        int hash = 7;
        hash = 59 * hash + (this.preTipoide != null ? this.preTipoide.hashCode() : 0);
        // The multiplication can overflow with large String hashes; int arithmetic wraps silently,
        // which is acceptable for a hash.
        hash = 59 * hash + (this.preSucursal != null ? this.preSucursal.hashCode() : 0);
        return hash;
    }

    /**
     * @return the preLogin
     */
    public String getPreLogin() {
        return preLogin;
    }

    /**
     * @param preLogin the preLogin to set
     */
    public void setPreLogin(String preLogin) {
        this.preLogin = preLogin;
    }

}
