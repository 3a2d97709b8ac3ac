package net.dordelix.interssi.commons.dto;

import java.util.List;

import net.dordelix.interssi.commons.constant.SubtipoCotizante;
import net.dordelix.interssi.commons.constant.TipoIdentificacion;

/**
 * Mutable bean with only the implicit no-argument constructor and no validation, so every field
 * stays null until its setter runs. equals and hashCode are not overridden: two instances with the
 * same identification are different keys in a HashMap or HashSet. Nothing is synchronized, so an
 * instance shared between threads needs outside locking.
 */
public class Cotizante {
    
    /**
     * Set independently of nroIdentificacion. Nothing here checks that the type and the number
     * belong together, or that both are present.
     */
    private TipoIdentificacion tipoIdentificacion;
    /**
     * Held as text, so a value such as "00123" keeps its leading zeros. Nothing checks that it
     * holds only digits or has a given length.
     */
    private String nroIdentificacion;
    /**
     * This check digit is an Integer, while the administradora check digits further down are
     * Strings. Comparing or copying between them needs an explicit conversion.
     */
    private Integer digitoVerificacion;
    private String primerApellido;
    private String segundoApellido;
    private String primerNombre;
    private String segundoNombre;
    /**
     * Written with its full name because this type comes from the net.dordelix.pila.misc
     * package, not the imported commons constants. Changing it to an import must not clash with
     * another class of the same simple name.
     */
    private net.dordelix.pila.misc.TipoCotizante tipoCotizante;
    private SubtipoCotizante subtipoCotizante;
    /**
     * These indicator fields are plain Strings stored as given. No allowed value set, case or
     * length is enforced, so readers must cope with null, empty or unexpected text.
     */
    private String extrangeroNoObligadoAportar;
    private String colombianoResidenteExterior;
    private String salarioIntegral;
    /**
     * Department and municipality codes are Integers, so a code given as 05 is stored as 5. Any
     * fixed-width output has to pad it again.
     */
    private Integer codigoDepartamento;
    private Integer codigoMunicipio;
    /**
     * A signed 32-bit value with a ceiling of 2,147,483,647. Sums of several salaries or
     * contributions built from these Integers can pass that ceiling and wrap to a negative number
     * with no error.
     */
    private Integer salarioBasico;
    private String exoneradoPagoSaludParafiscales;
    /**
     * No range is enforced here. Any Integer, including null, zero or negative, is accepted.
     */
    private Integer claseRiesgo;
    
    /**
     * Log de novedades
     */
    private Character novedadTDE;
    /**
     * Like novedadTDE above, each of these holds a single char or null. The class does not
     * restrict which characters are allowed, and it does not tie them to the entries in
     * listaNovedades.
     */
    private Character novedadTAE;
    private Character novedadTDP;
    private Character novedadTAP;
    private Character novedadVSP;
    private Character novedadVTE;
    private Character novedadSLN;
    private Character novedadVAC;
    private Character novedadAVP;
    private Character novedadVCT;
    /**
     * Unlike the other novedad fields this one is an Integer, so reading it through int unboxing
     * fails with a NullPointerException while it is unset.
     */
    private Integer novedadIRP;
    /**
     * Each administradora is described by a code, a NIT and a check digit stored separately. The
     * class never checks that the three agree or are set together.
     */
    private String codigoAdministradoraPension;
    private String nitAdministradoraPension;
    private String digitoVerificacionAdministradoraPension;
    private String codigoAdministradoraSalud;
    private String nitAdministradoraSalud;
    private String digitoVerificacionAdministradoraSalud;
    private Integer codigoCentroTrabajo;
    private String codigoAdministradoraRiesgos;
    private String nitAdministradoraRiesgos;
    private String digitoVerificacionAdministradoraRiesgos;
    private String codigoAdministradoraCajaCompensacion;
    private String nitAdministradoraCajaCompensacion;
    private String digitoVerificacionAdministradoraCajaCompensacion;
    /**
     * Transfer codes are independent of the current administradora codes above. Setting one does
     * not clear or update the other.
     */
    private String codigoAdministradoraPensionTraslado;
    private String codigoAdministradoraSaludTraslado;
    private String codigoAdministradoraCajaCompensacionTraslado;
    /**
     * Arrears values are signed Integers with no lower bound here, so zero and negative amounts
     * are accepted as given.
     */
    private Integer valorMoraPension;
    private Integer valorMoraSalud;
    private Integer valorMoraRiesgos;
    /**
     * The UPC identification type and number are set separately. Nothing ensures both are present
     * when either one is.
     */
    private TipoIdentificacion tipoIdentificacionCotizanteUPC;
    private String numIdentificacionCotizanteUPC;
    /**
     * Signed Integer with no range check, so a negative net value is stored unchanged.
     */
    private Integer valorNetoNovedad;
    /**
     * Neither secuencia nor serial is generated or checked for uniqueness by this class. Callers
     * assign and keep them distinct.
     */
    private Integer secuencia;
    private Integer serial;
    /**
     * Free text stored as given, with no fixed set of values enforced.
     */
    private String accionRealizada;
    
    /**
     * Both lists are null until set, not empty. Iterate over them only after a null check.
     */
    private List<Linea> listaLineas;
    private List<Novedad> listaNovedades;
    
    
    /************************************* Misceláneos **********************************/
    private Float tarifaPension;
    private Float tarifaSalud;
    private Float tarifaRiesgos;
    private Float tarifaCajasCompensacion;
    private Float tarifaSENA;
    private Float tarifaESAP;
    private Float tarifaMinisterio;
    private Float tarifaICBF;
    
    /**
     * Set independently of the tarifa fields above. Nothing here derives one from the other or
     * keeps them consistent.
     */
    private Float porcentajeSENA;
    private Float porcentajeESAP;
    private Float porcentajeMinisterio;
    private Float porcentajeCajasCompensacion;
    private Float porcentajeICBF;

    /**
     * @return the tipoIdentificacion
     */
    public TipoIdentificacion getTipoIdentificacion() {
        return tipoIdentificacion;
    }

    /**
     * @param tipoIdentificacion the tipoIdentificacion to set
     */
    public void setTipoIdentificacion(TipoIdentificacion tipoIdentificacion) {
        this.tipoIdentificacion = tipoIdentificacion;
    }

    /**
     * @return the nroIdentificacion
     */
    public String getNroIdentificacion() {
        return nroIdentificacion;
    }

    /**
     * @param nroIdentificacion the nroIdentificacion to set
     */
    public void setNroIdentificacion(String nroIdentificacion) {
        this.nroIdentificacion = nroIdentificacion;
    }

    /**
     * @return the digitoVerificacion
     */
    public Integer getDigitoVerificacion() {
        return digitoVerificacion;
    }

    /**
     * @param digitoVerificacion the digitoVerificacion to set
     */
    public void setDigitoVerificacion(Integer digitoVerificacion) {
        this.digitoVerificacion = digitoVerificacion;
    }

    /**
     * @return the primerApellido
     */
    public String getPrimerApellido() {
        return primerApellido;
    }

    /**
     * @param primerApellido the primerApellido to set
     */
    public void setPrimerApellido(String primerApellido) {
        this.primerApellido = primerApellido;
    }

    /**
     * @return the segundoApellido
     */
    public String getSegundoApellido() {
        return segundoApellido;
    }

    /**
     * @param segundoApellido the segundoApellido to set
     */
    public void setSegundoApellido(String segundoApellido) {
        this.segundoApellido = segundoApellido;
    }

    /**
     * @return the primerNombre
     */
    public String getPrimerNombre() {
        return primerNombre;
    }

    /**
     * @param primerNombre the primerNombre to set
     */
    public void setPrimerNombre(String primerNombre) {
        this.primerNombre = primerNombre;
    }

    /**
     * @return the segundoNombre
     */
    public String getSegundoNombre() {
        return segundoNombre;
    }

    /**
     * @param segundoNombre the segundoNombre to set
     */
    public void setSegundoNombre(String segundoNombre) {
        this.segundoNombre = segundoNombre;
    }

    /**
     * @return the tipoCotizante
     */
    public net.dordelix.pila.misc.TipoCotizante getTipoCotizante() {
        return tipoCotizante;
    }

    /**
     * @param tipoCotizante the tipoCotizante to set
     */
    public void setTipoCotizante(net.dordelix.pila.misc.TipoCotizante tipoCotizante) {
        this.tipoCotizante = tipoCotizante;
    }

    /**
     * @return the subtipoCotizante
     */
    public SubtipoCotizante getSubtipoCotizante() {
        return subtipoCotizante;
    }

    /**
     * @param subtipoCotizante the subtipoCotizante to set
     */
    public void setSubtipoCotizante(SubtipoCotizante subtipoCotizante) {
        this.subtipoCotizante = subtipoCotizante;
    }

    /**
     * @return the extrangeroNoObligadoAportar
     */
    public String getExtrangeroNoObligadoAportar() {
        return extrangeroNoObligadoAportar;
    }

    /**
     * @param extrangeroNoObligadoAportar the extrangeroNoObligadoAportar to set
     */
    public void setExtrangeroNoObligadoAportar(String extrangeroNoObligadoAportar) {
        this.extrangeroNoObligadoAportar = extrangeroNoObligadoAportar;
    }

    /**
     * @return the colombianoResidenteExterior
     */
    public String getColombianoResidenteExterior() {
        return colombianoResidenteExterior;
    }

    /**
     * @param colombianoResidenteExterior the colombianoResidenteExterior to set
     */
    public void setColombianoResidenteExterior(String colombianoResidenteExterior) {
        this.colombianoResidenteExterior = colombianoResidenteExterior;
    }

    /**
     * @return the salarioIntegral
     */
    public String getSalarioIntegral() {
        return salarioIntegral;
    }

    /**
     * @param salarioIntegral the salarioIntegral to set
     */
    public void setSalarioIntegral(String salarioIntegral) {
        this.salarioIntegral = salarioIntegral;
    }

    /**
     * @return the codigoDepartamento
     */
    public Integer getCodigoDepartamento() {
        return codigoDepartamento;
    }

    /**
     * @param codigoDepartamento the codigoDepartamento to set
     */
    public void setCodigoDepartamento(Integer codigoDepartamento) {
        this.codigoDepartamento = codigoDepartamento;
    }

    /**
     * @return the codigoMunicipio
     */
    public Integer getCodigoMunicipio() {
        return codigoMunicipio;
    }

    /**
     * @param codigoMunicipio the codigoMunicipio to set
     */
    public void setCodigoMunicipio(Integer codigoMunicipio) {
        this.codigoMunicipio = codigoMunicipio;
    }

    /**
     * @return the salarioBasico
     */
    public Integer getSalarioBasico() {
        // Returns null while unset. Code such as int s = c.getSalarioBasico() throws a
        // NullPointerException in that case.
        return salarioBasico;
    }

    /**
     * @param salarioBasico the salarioBasico to set
     */
    public void setSalarioBasico(Integer salarioBasico) {
        this.salarioBasico = salarioBasico;
    }

    /**
     * @return the exoneradoPagoSaludParafiscales
     */
    public String getExoneradoPagoSaludParafiscales() {
        return exoneradoPagoSaludParafiscales;
    }

    /**
     * @param exoneradoPagoSaludParafiscales the exoneradoPagoSaludParafiscales to set
     */
    public void setExoneradoPagoSaludParafiscales(String exoneradoPagoSaludParafiscales) {
        this.exoneradoPagoSaludParafiscales = exoneradoPagoSaludParafiscales;
    }

    /**
     * @return the claseRiesgo
     */
    public Integer getClaseRiesgo() {
        return claseRiesgo;
    }

    /**
     * @param claseRiesgo the claseRiesgo to set
     */
    public void setClaseRiesgo(Integer claseRiesgo) {
        this.claseRiesgo = claseRiesgo;
    }

    /**
     * @return the novedadTDE
     */
    public Character getNovedadTDE() {
        return novedadTDE;
    }

    /**
     * @param novedadTDE the novedadTDE to set
     */
    public void setNovedadTDE(Character novedadTDE) {
        this.novedadTDE = novedadTDE;
    }

    /**
     * @return the novedadTAE
     */
    public Character getNovedadTAE() {
        return novedadTAE;
    }

    /**
     * @param novedadTAE the novedadTAE to set
     */
    public void setNovedadTAE(Character novedadTAE) {
        this.novedadTAE = novedadTAE;
    }

    /**
     * @return the novedadTDP
     */
    public Character getNovedadTDP() {
        return novedadTDP;
    }

    /**
     * @param novedadTDP the novedadTDP to set
     */
    public void setNovedadTDP(Character novedadTDP) {
        this.novedadTDP = novedadTDP;
    }

    /**
     * @return the novedadTAP
     */
    public Character getNovedadTAP() {
        return novedadTAP;
    }

    /**
     * @param novedadTAP the novedadTAP to set
     */
    public void setNovedadTAP(Character novedadTAP) {
        this.novedadTAP = novedadTAP;
    }

    /**
     * @return the novedadVSP
     */
    public Character getNovedadVSP() {
        return novedadVSP;
    }

    /**
     * @param novedadVSP the novedadVSP to set
     */
    public void setNovedadVSP(Character novedadVSP) {
        this.novedadVSP = novedadVSP;
    }

    /**
     * @return the novedadVTE
     */
    public Character getNovedadVTE() {
        return novedadVTE;
    }

    /**
     * @param novedadVTE the novedadVTE to set
     */
    public void setNovedadVTE(Character novedadVTE) {
        this.novedadVTE = novedadVTE;
    }

    /**
     * @return the novedadSLN
     */
    public Character getNovedadSLN() {
        return novedadSLN;
    }

    /**
     * @param novedadSLN the novedadSLN to set
     */
    public void setNovedadSLN(Character novedadSLN) {
        this.novedadSLN = novedadSLN;
    }

    /**
     * @return the novedadVAC
     */
    public Character getNovedadVAC() {
        return novedadVAC;
    }

    /**
     * @param novedadVAC the novedadVAC to set
     */
    public void setNovedadVAC(Character novedadVAC) {
        this.novedadVAC = novedadVAC;
    }

    /**
     * @return the novedadAVP
     */
    public Character getNovedadAVP() {
        return novedadAVP;
    }

    /**
     * @param novedadAVP the novedadAVP to set
     */
    public void setNovedadAVP(Character novedadAVP) {
        this.novedadAVP = novedadAVP;
    }

    /**
     * @return the novedadVCT
     */
    public Character getNovedadVCT() {
        return novedadVCT;
    }

    /**
     * @param novedadVCT the novedadVCT to set
     */
    public void setNovedadVCT(Character novedadVCT) {
        this.novedadVCT = novedadVCT;
    }

    /**
     * @return the novedadIRP
     */
    public Integer getNovedadIRP() {
        return novedadIRP;
    }

    /**
     * @param novedadIRP the novedadIRP to set
     */
    public void setNovedadIRP(Integer novedadIRP) {
        this.novedadIRP = novedadIRP;
    }

    /**
     * @return the codigoAdministradoraPension
     */
    public String getCodigoAdministradoraPension() {
        return codigoAdministradoraPension;
    }

    /**
     * @param codigoAdministradoraPension the codigoAdministradoraPension to set
     */
    public void setCodigoAdministradoraPension(String codigoAdministradoraPension) {
        this.codigoAdministradoraPension = codigoAdministradoraPension;
    }

    /**
     * @return the nitAdministradoraPension
     */
    public String getNitAdministradoraPension() {
        return nitAdministradoraPension;
    }

    /**
     * @param nitAdministradoraPension the nitAdministradoraPension to set
     */
    public void setNitAdministradoraPension(String nitAdministradoraPension) {
        this.nitAdministradoraPension = nitAdministradoraPension;
    }

    /**
     * @return the digitoVerificacionAdministradoraPension
     */
    public String getDigitoVerificacionAdministradoraPension() {
        return digitoVerificacionAdministradoraPension;
    }

    /**
     * @param digitoVerificacionAdministradoraPension the digitoVerificacionAdministradoraPension to set
     */
    public void setDigitoVerificacionAdministradoraPension(String digitoVerificacionAdministradoraPension) {
        this.digitoVerificacionAdministradoraPension = digitoVerificacionAdministradoraPension;
    }

    /**
     * @return the codigoAdministradoraSalud
     */
    public String getCodigoAdministradoraSalud() {
        return codigoAdministradoraSalud;
    }

    /**
     * @param codigoAdministradoraSalud the codigoAdministradoraSalud to set
     */
    public void setCodigoAdministradoraSalud(String codigoAdministradoraSalud) {
        this.codigoAdministradoraSalud = codigoAdministradoraSalud;
    }

    /**
     * @return the nitAdministradoraSalud
     */
    public String getNitAdministradoraSalud() {
        return nitAdministradoraSalud;
    }

    /**
     * @param nitAdministradoraSalud the nitAdministradoraSalud to set
     */
    public void setNitAdministradoraSalud(String nitAdministradoraSalud) {
        this.nitAdministradoraSalud = nitAdministradoraSalud;
    }

    /**
     * @return the digitoVerificacionAdministradoraSalud
     */
    public String getDigitoVerificacionAdministradoraSalud() {
        return digitoVerificacionAdministradoraSalud;
    }

    /**
     * @param digitoVerificacionAdministradoraSalud the digitoVerificacionAdministradoraSalud to set
     */
    public void setDigitoVerificacionAdministradoraSalud(String digitoVerificacionAdministradoraSalud) {
        this.digitoVerificacionAdministradoraSalud = digitoVerificacionAdministradoraSalud;
    }

    /**
     * @return the codigoCentroTrabajo
     */
    public Integer getCodigoCentroTrabajo() {
        return codigoCentroTrabajo;
    }

    /**
     * @param codigoCentroTrabajo the codigoCentroTrabajo to set
     */
    public void setCodigoCentroTrabajo(Integer codigoCentroTrabajo) {
        this.codigoCentroTrabajo = codigoCentroTrabajo;
    }

    /**
     * @return the codigoAdministradoraRiesgos
     */
    public String getCodigoAdministradoraRiesgos() {
        return codigoAdministradoraRiesgos;
    }

    /**
     * @param codigoAdministradoraRiesgos the codigoAdministradoraRiesgos to set
     */
    public void setCodigoAdministradoraRiesgos(String codigoAdministradoraRiesgos) {
        this.codigoAdministradoraRiesgos = codigoAdministradoraRiesgos;
    }

    /**
     * @return the nitAdministradoraRiesgos
     */
    public String getNitAdministradoraRiesgos() {
        return nitAdministradoraRiesgos;
    }

    /**
     * @param nitAdministradoraRiesgos the nitAdministradoraRiesgos to set
     */
    public void setNitAdministradoraRiesgos(String nitAdministradoraRiesgos) {
        this.nitAdministradoraRiesgos = nitAdministradoraRiesgos;
    }

    /**
     * @return the digitoVerificacionAdministradoraRiesgos
     */
    public String getDigitoVerificacionAdministradoraRiesgos() {
        return digitoVerificacionAdministradoraRiesgos;
    }

    /**
     * @param digitoVerificacionAdministradoraRiesgos the digitoVerificacionAdministradoraRiesgos to set
     */
    public void setDigitoVerificacionAdministradoraRiesgos(String digitoVerificacionAdministradoraRiesgos) {
        this.digitoVerificacionAdministradoraRiesgos = digitoVerificacionAdministradoraRiesgos;
    }

    /**
     * @return the codigoAdministradoraCajaCompensacion
     */
    public String getCodigoAdministradoraCajaCompensacion() {
        return codigoAdministradoraCajaCompensacion;
    }

    /**
     * @param codigoAdministradoraCajaCompensacion the codigoAdministradoraCajaCompensacion to set
     */
    public void setCodigoAdministradoraCajaCompensacion(String codigoAdministradoraCajaCompensacion) {
        this.codigoAdministradoraCajaCompensacion = codigoAdministradoraCajaCompensacion;
    }

    /**
     * @return the nitAdministradoraCajaCompensacion
     */
    public String getNitAdministradoraCajaCompensacion() {
        return nitAdministradoraCajaCompensacion;
    }

    /**
     * @param nitAdministradoraCajaCompensacion the nitAdministradoraCajaCompensacion to set
     */
    public void setNitAdministradoraCajaCompensacion(String nitAdministradoraCajaCompensacion) {
        this.nitAdministradoraCajaCompensacion = nitAdministradoraCajaCompensacion;
    }

    /**
     * @return the digitoVerificacionAdministradoraCajaCompensacion
     */
    public String getDigitoVerificacionAdministradoraCajaCompensacion() {
        return digitoVerificacionAdministradoraCajaCompensacion;
    }

    /**
     * @param digitoVerificacionAdministradoraCajaCompensacion the digitoVerificacionAdministradoraCajaCompensacion to set
     */
    public void setDigitoVerificacionAdministradoraCajaCompensacion(String digitoVerificacionAdministradoraCajaCompensacion) {
        this.digitoVerificacionAdministradoraCajaCompensacion = digitoVerificacionAdministradoraCajaCompensacion;
    }

    /**
     * @return the codigoAdministradoraPensionTraslado
     */
    public String getCodigoAdministradoraPensionTraslado() {
        return codigoAdministradoraPensionTraslado;
    }

    /**
     * @param codigoAdministradoraPensionTraslado the codigoAdministradoraPensionTraslado to set
     */
    public void setCodigoAdministradoraPensionTraslado(String codigoAdministradoraPensionTraslado) {
        this.codigoAdministradoraPensionTraslado = codigoAdministradoraPensionTraslado;
    }

    /**
     * @return the codigoAdministradoraSaludTraslado
     */
    public String getCodigoAdministradoraSaludTraslado() {
        return codigoAdministradoraSaludTraslado;
    }

    /**
     * @param codigoAdministradoraSaludTraslado the codigoAdministradoraSaludTraslado to set
     */
    public void setCodigoAdministradoraSaludTraslado(String codigoAdministradoraSaludTraslado) {
        this.codigoAdministradoraSaludTraslado = codigoAdministradoraSaludTraslado;
    }

    /**
     * @return the codigoAdministradoraCajaCompensacionTraslado
     */
    public String getCodigoAdministradoraCajaCompensacionTraslado() {
        return codigoAdministradoraCajaCompensacionTraslado;
    }

    /**
     * @param codigoAdministradoraCajaCompensacionTraslado the codigoAdministradoraCajaCompensacionTraslado to set
     */
    public void setCodigoAdministradoraCajaCompensacionTraslado(String codigoAdministradoraCajaCompensacionTraslado) {
        this.codigoAdministradoraCajaCompensacionTraslado = codigoAdministradoraCajaCompensacionTraslado;
    }

    /**
     * @return the valorMoraPension
     */
    public Integer getValorMoraPension() {
        return valorMoraPension;
    }

    /**
     * @param valorMoraPension the valorMoraPension to set
     */
    public void setValorMoraPension(Integer valorMoraPension) {
        this.valorMoraPension = valorMoraPension;
    }

    /**
     * @return the valorMoraSalud
     */
    public Integer getValorMoraSalud() {
        return valorMoraSalud;
    }

    /**
     * @param valorMoraSalud the valorMoraSalud to set
     */
    public void setValorMoraSalud(Integer valorMoraSalud) {
        this.valorMoraSalud = valorMoraSalud;
    }

    /**
     * @return the valorMoraRiesgos
     */
    public Integer getValorMoraRiesgos() {
        return valorMoraRiesgos;
    }

    /**
     * @param valorMoraRiesgos the valorMoraRiesgos to set
     */
    public void setValorMoraRiesgos(Integer valorMoraRiesgos) {
        this.valorMoraRiesgos = valorMoraRiesgos;
    }

    /**
     * @return the tipoIdentificacionCotizanteUPC
     */
    public TipoIdentificacion getTipoIdentificacionCotizanteUPC() {
        return tipoIdentificacionCotizanteUPC;
    }

    /**
     * @param tipoIdentificacionCotizanteUPC the tipoIdentificacionCotizanteUPC to set
     */
    public void setTipoIdentificacionCotizanteUPC(TipoIdentificacion tipoIdentificacionCotizanteUPC) {
        this.tipoIdentificacionCotizanteUPC = tipoIdentificacionCotizanteUPC;
    }

    /**
     * @return the numIdentificacionCotizanteUPC
     */
    public String getNumIdentificacionCotizanteUPC() {
        return numIdentificacionCotizanteUPC;
    }

    /**
     * @param numIdentificacionCotizanteUPC the numIdentificacionCotizanteUPC to set
     */
    public void setNumIdentificacionCotizanteUPC(String numIdentificacionCotizanteUPC) {
        this.numIdentificacionCotizanteUPC = numIdentificacionCotizanteUPC;
    }

    /**
     * @return the valorNetoNovedad
     */
    public Integer getValorNetoNovedad() {
        return valorNetoNovedad;
    }

    /**
     * @param valorNetoNovedad the valorNetoNovedad to set
     */
    public void setValorNetoNovedad(Integer valorNetoNovedad) {
        this.valorNetoNovedad = valorNetoNovedad;
    }

    /**
     * @return the secuencia
     */
    public Integer getSecuencia() {
        return secuencia;
    }

    /**
     * @param secuencia the secuencia to set
     */
    public void setSecuencia(Integer secuencia) {
        this.secuencia = secuencia;
    }

    /**
     * @return the serial
     */
    public Integer getSerial() {
        return serial;
    }

    /**
     * @param serial the serial to set
     */
    public void setSerial(Integer serial) {
        this.serial = serial;
    }

    /**
     * @return the accionRealizada
     */
    public String getAccionRealizada() {
        return accionRealizada;
    }

    /**
     * @param accionRealizada the accionRealizada to set
     */
    public void setAccionRealizada(String accionRealizada) {
        this.accionRealizada = accionRealizada;
    }

    /**
     * @return the listaNovedades
     */
    public List<Novedad> getListaNovedades() {
        // Returns the stored list itself. Adding or removing through the result changes this
        // Cotizante's state.
        return listaNovedades;
    }

    /**
     * @param listaNovedades the listaNovedades to set
     */
    public void setListaNovedades(List<Novedad> listaNovedades) {
        // Stores the caller's list reference as is. Later changes the caller makes to that list
        // show up here, and passing null clears it.
        this.listaNovedades = listaNovedades;
    }

    /**
     * @return the listaLineas
     */
    public List<Linea> getListaLineas() {
        // Returns the stored list itself, or null if it was never set. Changes through the result
        // affect this instance.
        return listaLineas;
    }

    /**
     * @param listaLineas the listaLineas to set
     */
    public void setListaLineas(List<Linea> listaLineas) {
        // Stores the given reference without copying. The caller and this instance share the same
        // list afterwards.
        this.listaLineas = listaLineas;
    }

    /**
     * @return the tarifaPension
     */
    public Float getTarifaPension() {
        // Null until set. Unboxing to float before a multiplication throws a NullPointerException
        // when no rate was assigned.
        return tarifaPension;
    }

    /**
     * @param tarifaPension the tarifaPension to set
     */
    public void setTarifaPension(Float tarifaPension) {
        this.tarifaPension = tarifaPension;
    }

    /**
     * @return the tarifaSalud
     */
    public Float getTarifaSalud() {
        return tarifaSalud;
    }

    /**
     * @param tarifaSalud the tarifaSalud to set
     */
    public void setTarifaSalud(Float tarifaSalud) {
        this.tarifaSalud = tarifaSalud;
    }

    /**
     * @return the tarifaRiesgos
     */
    public Float getTarifaRiesgos() {
        return tarifaRiesgos;
    }

    /**
     * @param tarifaRiesgos the tarifaRiesgos to set
     */
    public void setTarifaRiesgos(Float tarifaRiesgos) {
        this.tarifaRiesgos = tarifaRiesgos;
    }

    /**
     * @return the tarifaCajasCompensacion
     */
    public Float getTarifaCajasCompensacion() {
        return tarifaCajasCompensacion;
    }

    /**
     * @param tarifaCajasCompensacion the tarifaCajasCompensacion to set
     */
    public void setTarifaCajasCompensacion(Float tarifaCajasCompensacion) {
        this.tarifaCajasCompensacion = tarifaCajasCompensacion;
    }

    /**
     * @return the tarifaSENA
     */
    public Float getTarifaSENA() {
        return tarifaSENA;
    }

    /**
     * @param tarifaSENA the tarifaSENA to set
     */
    public void setTarifaSENA(Float tarifaSENA) {
        this.tarifaSENA = tarifaSENA;
    }

    /**
     * @return the tarifaESAP
     */
    public Float getTarifaESAP() {
        return tarifaESAP;
    }

    /**
     * @param tarifaESAP the tarifaESAP to set
     */
    public void setTarifaESAP(Float tarifaESAP) {
        this.tarifaESAP = tarifaESAP;
    }

    /**
     * @return the tarifaMinisterio
     */
    public Float getTarifaMinisterio() {
        return tarifaMinisterio;
    }

    /**
     * @param tarifaMinisterio the tarifaMinisterio to set
     */
    public void setTarifaMinisterio(Float tarifaMinisterio) {
        this.tarifaMinisterio = tarifaMinisterio;
    }

    /**
     * @return the tarifaICBF
     */
    public Float getTarifaICBF() {
        return tarifaICBF;
    }

    /**
     * @param tarifaICBF the tarifaICBF to set
     */
    public void setTarifaICBF(Float tarifaICBF) {
        this.tarifaICBF = tarifaICBF;
    }

    /**
     * @return the porcentajeSENA
     */
    public Float getPorcentajeSENA() {
        return porcentajeSENA;
    }

    /**
     * @param porcentajeSENA the porcentajeSENA to set
     */
    public void setPorcentajeSENA(Float porcentajeSENA) {
        this.porcentajeSENA = porcentajeSENA;
    }

    /**
     * @return the porcentajeESAP
     */
    public Float getPorcentajeESAP() {
        return porcentajeESAP;
    }

    /**
     * @param porcentajeESAP the porcentajeESAP to set
     */
    public void setPorcentajeESAP(Float porcentajeESAP) {
        this.porcentajeESAP = porcentajeESAP;
    }

    /**
     * @return the porcentajeMinisterio
     */
    public Float getPorcentajeMinisterio() {
        return porcentajeMinisterio;
    }

    /**
     * @param porcentajeMinisterio the porcentajeMinisterio to set
     */
    public void setPorcentajeMinisterio(Float porcentajeMinisterio) {
        this.porcentajeMinisterio = porcentajeMinisterio;
    }

    /**
     * @return the porcentajeCajasCompensacion
     */
    public Float getPorcentajeCajasCompensacion() {
        return porcentajeCajasCompensacion;
    }

    /**
     * @param porcentajeCajasCompensacion the porcentajeCajasCompensacion to set
     */
    public void setPorcentajeCajasCompensacion(Float porcentajeCajasCompensacion) {
        this.porcentajeCajasCompensacion = porcentajeCajasCompensacion;
    }

    /**
     * @return the porcentajeICBF
     */
    public Float getPorcentajeICBF() {
        return porcentajeICBF;
    }

    /**
     * @param porcentajeICBF the porcentajeICBF to set
     */
    public void setPorcentajeICBF(Float porcentajeICBF) {
        this.porcentajeICBF = porcentajeICBF;
    }
}
