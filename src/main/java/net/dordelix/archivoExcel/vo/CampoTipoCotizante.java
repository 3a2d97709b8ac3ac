/*
 * Validates the contributor-type column of an employee row. After the base checks, a null value
 * ends validation. Otherwise the type is looked up among those allowed for the payer type at a
 * date, and type 58 is also checked against the payer class. Type-specific rules then compare the
 * row's other fields. obj holds, in order: payer type, date, a list of identification numbers, the
 * row's identification number, company type, department code, municipality code, exoneration flag
 * and, in obj[8], the payer class.
 */
package net.dordelix.archivoExcel.vo;

import com.jtccia.arboldesiciones.interssi.CargadorArboles;
import com.jtccia.util.NumerosUtils;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.dordelix.ic.entities.ValorCampo;
import net.dordelix.ic.model.ErrorValidacion;
import net.dordelix.ic.services.ValidadorActivosService;
import net.dordelix.ic.services.ValidadorActivosServiceImpl;
import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.validaciones.general.CodigoError;

public class CampoTipoCotizante extends CampoCargueEmpleadosVO {

    private ValidadorActivosService service;

    public CampoTipoCotizante() {
        this.LONGITUD = 2;
        this.TIPO_DATO = TiposDato.NUMERICO;
        this.esDecimal = false;
        this.nombre = "Tipo de Cotizante";
        this.id = "TICOT";
        // The service is taken once from the shared getInstance and reused for every row.
        service = ValidadorActivosServiceImpl.getInstance();
        obligatorio = true;
    }

    @Override
    public void validar(Object... obj) throws Exception {

        // The checks below run even when the base checks failed on a present value, so one value
        // can collect several error codes.
        super.validar(obj);
        // A null value ends validation here, so neither the lookup nor any rule below has to
        // handle null.
        if (this.valor == null) {
            return;
        }
        String tipC = (String) obj[0];
        // Read with toString, so obj[8] may be any object but must not be null.
        String claAp = obj[8].toString();
        Date fecC = (Date) obj[1];

        validarTiposCotizante(tipC, fecC, claAp, this.valor);

        // Types 15 and 52 check the row's identification number against the same list in obj[2],
        // each with its own error code. Type 58 uses a list held by CargadorArboles instead.
        if (this.valor.equals("15")) {
            validarCotizante15((List<String>) obj[2], (String) obj[3]);
        }
        if (this.valor.equals("52")) {
            validarCotizante52((List<String>) obj[2], (String) obj[3]);
        }
        if (this.valor.equals("58")) {
            validarCotizante58((String) obj[3]);
        }
        // These four test the value themselves, so they are called on every row.
        validarCotizante18((String) obj[4]);
        validarCotizante34((String) obj[5], (String) obj[6]);
        validarCotizante54((String) obj[7]);
        validarCotizante53((String) obj[7]);
    }

    private void validarTiposCotizante(String tipoAportante, Date fecha, String claseAportante, String tipoCotizante) throws Exception {

        // Uses the single field/value form of obtenerValoresPosibles; an empty result adds
        // TIPO_COTIZANTE_2.
        List<ValorCampo> resultado = service.obtenerValoresPosibles("TIPO_APORTANTE", tipoAportante, "TIPO_COTIZANTE", fecha);
        boolean found = false;
        for (ValorCampo valorcamp : resultado) {
            if (valorcamp.getValor().equals(NumerosUtils.zeroBased(valor))) {
                found = true;
                break;
            }
        }
        if (!found) {
            anadirError(CodigoError.TIPO_COTIZANTE_2);
        }

        // tipoCotizante is this.valor here, so the payer-class coherence check runs only for type
        // 58.
        if (tipoCotizante.equals("58")) {
            validarClaseAportanteVsCotizante(claseAportante, tipoCotizante);
        }
    }

    /**
     * contains uses equals, so the number must match a list entry exactly, spaces included. The
     * type-58 check trims first.
     */
    private void validarCotizante15(List<String> nitscajas, String numid) {
        if (!nitscajas.contains(numid)) {
            anadirError(CodigoError.NIT_COTIZANTE_15);
        }
    }

    private void validarCotizante52(List<String> nitscajas, String numid) {
        if (!nitscajas.contains(numid)) {
            anadirError(CodigoError.NIT_COTIZANTE_52);
        }
    }

    private void validarCotizante58(String numid) {
        if (!CargadorArboles.getListaNitMinCot58().contains(numid.trim())) {
            anadirError(CodigoError.COTIZANTE_58_INVALIDO);
        }
    }

    /**
     * Type 18 is accepted only when the company type is exactly "1".
     */
    private void validarCotizante18(String tipo_empresa) {
        if (valor.equals("18") && !tipo_empresa.equals("1")) {
            anadirError(CodigoError.VALOR_TIPO_EMPRESA_COT_18);
        }
    }

    /**
     * Type 34 requires department code "11"; any other code adds DEP_COT_NO_VALIDO.
     */
    private void validarCotizante34(String codDep, String codMun) {
        if (valor.equals("34")) {
            if (!codDep.equals("11")) {
                anadirError(CodigoError.DEP_COT_NO_VALIDO);
            }
        }
    }

    /**
     * Types 54 and 53 reject an exoneration flag of "S" and both record EXONERACION_COT_54; any
     * other flag passes.
     */
    private void validarCotizante54(String exonerado) {
        if (valor.equals("54")) {
            if (exonerado.equals("S")) {
                anadirError(CodigoError.EXONERACION_COT_54);
            }
        }
    }

    private void validarCotizante53(String exonerado) {
        if (valor.equals("53")) {
            if (exonerado.equals("S")) {
                anadirError(CodigoError.EXONERACION_COT_54);
            }
        }
    }

    /**
     * Each coherence error the service returns with non-null sugerencias adds one
     * CLASE_APORTANTE_NO_VALIDO, so two such entries record it twice. Entries without suggestions
     * are ignored, and exceptions propagate unchanged.
     */
    public void validarClaseAportanteVsCotizante(String claseAportante, String tipoCotizante) throws Exception {
        try {

            Collection<ErrorValidacion> erroresClaseAportanteVsCotizante = ValidadorActivosServiceImpl.getInstance().validarCoherencia("CLASE_APORTANTE", claseAportante, "TIPO_COTIZANTE", tipoCotizante);

            Iterator<ErrorValidacion> iterador2 = erroresClaseAportanteVsCotizante.iterator();
            while (iterador2.hasNext()) {
                ErrorValidacion ev = iterador2.next();
                if (ev.getSugerencias() != null) {
                    anadirError(CodigoError.CLASE_APORTANTE_NO_VALIDO);
                }
            }

        } catch (Exception e) {
            throw e;

        }
    }
}
