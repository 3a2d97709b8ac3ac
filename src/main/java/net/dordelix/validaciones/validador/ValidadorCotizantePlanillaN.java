/*
 * Decides whether a contributor line is exempt from correction validation on "N" planillas. The
 * decision rests on the contributor type and, for two enum types, on the validation kind and
 * subsystem being checked. The exempt-type list is a static field, built lazily by its getter and
 * replaceable through its setter, so every caller shares one list.
 */
package net.dordelix.validaciones.validador;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.dordelix.pila.nucleo.Subsistema;
import net.dordelix.pila.nucleo.biz.fields.TipoCotizante;
import net.dordelix.validaciones.estructura.LineaRegistroTipo2;
import net.dordelix.validaciones.general.TipoValidacion;

/**
 * Determina los cotizantes que no se validan por correccion en planillas N.
 * 
 */
public class ValidadorCotizantePlanillaN {

	/**
	 * Shared exempt types. When the list is null or empty, the getter refills it with 4, 42, 52
	 * and 56.
	 */
	private static List<Integer> cotizantesSinCorreccion;	
	
	private static List<Integer> cotizantesSoloCorreccionTarifaPen;
	
	/**
	 * Checks only the type list, without the planilla test or the two enum types used by the
	 * three-argument overload.
	 */
	public static boolean esCotizanteSinCorreccion(Cotizante pCotizante) {
		return getCotizantesSinCorreccion().contains(pCotizante.getLineaTipoRegistro2().getTipoCotizante());
		
	}
	
	
	public static boolean esCotizanteSinCorreccion(Cotizante pCotizante,
			TipoValidacion tipoValidacion, Subsistema subsistema) {
		
		// Any one of the three exemptions is enough, but only on planilla "N"; a type-4 line on a
		// "J" planilla returns false.
		if (getCotizantesSinCorreccion().contains(
				pCotizante.getLineaTipoRegistro2().getTipoCotizante())
		|| esCotizanteSinCorreccion33(pCotizante, tipoValidacion, subsistema)
		|| esCotizanteSinCorreccion36(pCotizante, tipoValidacion, subsistema)
		) {
			// Solo aplica para planillas N
			if(pCotizante.getLineaTipoRegistro1().getTipoPlanilla().equals("N")) {
				return true;
			}
		}
		
		return false;
	}
	
		
	/**
	 * Excluye al beneficiario del fondo de solidaridad pensional, salvo cuando
	 * se valida tarifa o aporte de pension.
	 * 
	 * @param pCotizante
	 * @param tipoValidacion
	 * @param subsistema
	 * @return
	 */
	private static boolean esCotizanteSinCorreccion33(Cotizante pCotizante,
			TipoValidacion tipoValidacion, Subsistema subsistema) {
		
		LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
		
		if(linea2.getTipoCotizante() == TipoCotizante.BENEFICIARIO_FONDO_SOLIDARIDAD_PENSIONAL.getValue().intValue()) {
			// TARIFA and APORTE checks of PENSION still apply to this type: (TARIFA, PENSION)
			// returns false, while (APORTE, RIESGOS) returns true.
			boolean validacionCorreccion = tipoValidacion.equals(TipoValidacion.TARIFA) || tipoValidacion.equals(TipoValidacion.APORTE);
			
			if(subsistema.equals(Subsistema.PENSION) && validacionCorreccion) {
				return false;
			}
			
			return true;
		}
		
		return false;
	}
	
	
	/**
	 * Excluye al concejal o edil beneficiario del FSP, salvo cuando se valida
	 * tarifa o aporte de riesgos.
	 * 
	 * @param pCotizante
	 * @param tipoValidacion
	 * @param subsistema
	 * @return
	 */
	private static boolean esCotizanteSinCorreccion36(Cotizante pCotizante,
			TipoValidacion tipoValidacion, Subsistema subsistema) {
		
		LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
		
		if(linea2.getTipoCotizante() == TipoCotizante.CONCEJAL_O_EDIL_BENEFICIARIO_FSP.getValue().intValue()) {
			// Same rule, keyed on RIESGOS: (APORTE, RIESGOS) returns false, while (TARIFA,
			// PENSION) returns true.
			boolean validacionCorreccion = tipoValidacion.equals(TipoValidacion.TARIFA) || tipoValidacion.equals(TipoValidacion.APORTE);
					
			if(subsistema.equals(Subsistema.RIESGOS) && validacionCorreccion) {
				return false;
			}
			
			return true;
		}
		
		return false;
	}


	public static List<Integer> getCotizantesSinCorreccion() {

		// An empty list counts as null, so setting an empty list restores the defaults on the next
		// call; a non-empty list is returned as set.
		if(cotizantesSinCorreccion == null || cotizantesSinCorreccion.size() == 0) {
			cotizantesSinCorreccion = new ArrayList<Integer>();
			cotizantesSinCorreccion.addAll(Arrays.asList(4,42,52,56));
		}

		return cotizantesSinCorreccion;
	}


	public static void setCotizantesSinCorreccion(List<Integer> cotizantesSinCorreccion) {
		ValidadorCotizantePlanillaN.cotizantesSinCorreccion = cotizantesSinCorreccion;
	}


	/**
	 * Returns whatever the setter stored, which is null until the setter is called.
	 */
	public static List<Integer> getCotizantesSoloCorreccionTarifaPen() {
		return cotizantesSoloCorreccionTarifaPen;
	}


	public static void setCotizantesSoloCorreccionTarifaPen(List<Integer> cotizantesSoloCorreccionTarifaPen) {
		ValidadorCotizantePlanillaN.cotizantesSoloCorreccionTarifaPen = cotizantesSoloCorreccionTarifaPen;
	}
	
	
}
